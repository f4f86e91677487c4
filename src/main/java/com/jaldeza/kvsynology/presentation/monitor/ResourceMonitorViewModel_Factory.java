/*
 * Creates ResourceMonitorViewModel objects for Dagger from one SystemRepository provider. create()
 * stores the provider in a new factory, and each get() resolves it and passes the repository to
 * newInstance(), which calls the constructor directly.
 */
package com.jaldeza.kvsynology.presentation.monitor;

import com.jaldeza.kvsynology.domain.repository.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceMonitorViewModel_Factory implements Factory<ResourceMonitorViewModel> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public ResourceMonitorViewModel_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public ResourceMonitorViewModel get() {
    // The repository is fetched on each call, so the factory keeps none between calls.
    return newInstance(systemRepositoryProvider.get());
  }

  public static ResourceMonitorViewModel_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new ResourceMonitorViewModel_Factory(systemRepositoryProvider);
  }

  public static ResourceMonitorViewModel newInstance(SystemRepository systemRepository) {
    return new ResourceMonitorViewModel(systemRepository);
  }
}
