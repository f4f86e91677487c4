/*
 * Creates SnmpViewModel for Dagger from a provider of SnmpRepository. The provider is read once
 * per get call, and the repository is handed to the constructor through newInstance.
 */
package com.jaldeza.kvsynology.presentation.snmp;

import com.jaldeza.kvsynology.domain.repository.SnmpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnmpViewModel_Factory implements Factory<SnmpViewModel> {
  private final Provider<SnmpRepository> repositoryProvider;

  public SnmpViewModel_Factory(Provider<SnmpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SnmpViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Each call returns a new factory around the given provider. The key-marker factories instead
   * share a single instance.
   */
  public static SnmpViewModel_Factory create(Provider<SnmpRepository> repositoryProvider) {
    return new SnmpViewModel_Factory(repositoryProvider);
  }

  public static SnmpViewModel newInstance(SnmpRepository repository) {
    return new SnmpViewModel(repository);
  }
}
