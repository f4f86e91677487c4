/*
 * Builds DownloadViewModel instances for injection by taking a DownloadRepository from its
 * provider and passing it to the constructor through newInstance.
 */
package com.jaldeza.kvsynology.presentation.download;

import com.jaldeza.kvsynology.domain.repository.DownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadRepository> repositoryProvider;

  public DownloadViewModel_Factory(Provider<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DownloadViewModel get() {
    // The provider is asked for the repository on each call, and every call constructs a separate
    // view model.
    return newInstance(repositoryProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<DownloadRepository> repositoryProvider) {
    return new DownloadViewModel_Factory(repositoryProvider);
  }

  public static DownloadViewModel newInstance(DownloadRepository repository) {
    return new DownloadViewModel(repository);
  }
}
