/*
 * Builds DockerViewModel instances for injection: get() pulls a DockerRepository and a
 * PackageRepository from their providers and hands both to newInstance, which calls the
 * constructor. create wraps the two providers in a new factory, and newInstance serves callers
 * that already hold both repositories.
 */
package com.jaldeza.kvsynology.presentation.docker;

import com.jaldeza.kvsynology.domain.repository.DockerRepository;
import com.jaldeza.kvsynology.domain.repository.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DockerViewModel_Factory implements Factory<DockerViewModel> {
  private final Provider<DockerRepository> repositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  public DockerViewModel_Factory(Provider<DockerRepository> repositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  @Override
  public DockerViewModel get() {
    // Arguments are evaluated left to right, so the DockerRepository is fetched before the
    // PackageRepository, and each call returns a new view model.
    return newInstance(repositoryProvider.get(), packageRepositoryProvider.get());
  }

  public static DockerViewModel_Factory create(Provider<DockerRepository> repositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider) {
    return new DockerViewModel_Factory(repositoryProvider, packageRepositoryProvider);
  }

  public static DockerViewModel newInstance(DockerRepository repository,
      PackageRepository packageRepository) {
    return new DockerViewModel(repository, packageRepository);
  }
}
