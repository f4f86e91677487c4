/*
 * Creates StorageViewModel for Dagger. It keeps a provider of StorageRepository and, on each get
 * call, fetches a repository and passes it to the constructor via newInstance.
 */
package com.jaldeza.kvsynology.presentation.storage;

import com.jaldeza.kvsynology.domain.repository.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageViewModel_Factory implements Factory<StorageViewModel> {
  private final Provider<StorageRepository> repositoryProvider;

  public StorageViewModel_Factory(Provider<StorageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StorageViewModel get() {
    // A fresh StorageViewModel is built on every call. The repository instance depends on its own
    // binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static StorageViewModel_Factory create(Provider<StorageRepository> repositoryProvider) {
    return new StorageViewModel_Factory(repositoryProvider);
  }

  public static StorageViewModel newInstance(StorageRepository repository) {
    return new StorageViewModel(repository);
  }
}
