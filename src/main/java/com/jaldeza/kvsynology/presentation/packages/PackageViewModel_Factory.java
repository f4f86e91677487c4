/*
 * Supplies PackageViewModel objects to Dagger from one PackageRepository provider. create() wraps
 * the provider, get() resolves it on every call, and newInstance() runs the constructor with that
 * repository.
 */
package com.jaldeza.kvsynology.presentation.packages;

import com.jaldeza.kvsynology.domain.repository.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageViewModel_Factory implements Factory<PackageViewModel> {
  private final Provider<PackageRepository> repositoryProvider;

  public PackageViewModel_Factory(Provider<PackageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PackageViewModel get() {
    // Resolution happens here, not at construction, so the repository binding is read only when a
    // view model is requested.
    return newInstance(repositoryProvider.get());
  }

  public static PackageViewModel_Factory create(
      Provider<PackageRepository> repositoryProvider) {
    return new PackageViewModel_Factory(repositoryProvider);
  }

  public static PackageViewModel newInstance(PackageRepository repository) {
    return new PackageViewModel(repository);
  }
}
