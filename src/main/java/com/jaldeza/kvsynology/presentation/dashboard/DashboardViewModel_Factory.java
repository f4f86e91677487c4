/*
 * Builds DashboardViewModel instances for injection by pulling a SystemRepository from its
 * provider and passing it to the constructor through newInstance.
 */
package com.jaldeza.kvsynology.presentation.dashboard;

import com.jaldeza.kvsynology.domain.repository.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  public DashboardViewModel_Factory(Provider<SystemRepository> systemRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The repository is requested from the provider on every call instead of being cached, and
    // each call yields a new view model.
    return newInstance(systemRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<SystemRepository> systemRepositoryProvider) {
    return new DashboardViewModel_Factory(systemRepositoryProvider);
  }

  public static DashboardViewModel newInstance(SystemRepository systemRepository) {
    return new DashboardViewModel(systemRepository);
  }
}
