/*
 * Builds FileStationViewModel instances for injection by pulling a FileStationRepository from its
 * provider and passing it to the constructor through newInstance.
 */
package com.jaldeza.kvsynology.presentation.files;

import com.jaldeza.kvsynology.domain.repository.FileStationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileStationViewModel_Factory implements Factory<FileStationViewModel> {
  private final Provider<FileStationRepository> repositoryProvider;

  public FileStationViewModel_Factory(Provider<FileStationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FileStationViewModel get() {
    // The repository is requested from the provider on every call instead of being stored, and
    // each call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static FileStationViewModel_Factory create(
      Provider<FileStationRepository> repositoryProvider) {
    return new FileStationViewModel_Factory(repositoryProvider);
  }

  public static FileStationViewModel newInstance(FileStationRepository repository) {
    return new FileStationViewModel(repository);
  }
}
