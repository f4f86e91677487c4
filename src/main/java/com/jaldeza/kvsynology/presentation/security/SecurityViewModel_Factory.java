/*
 * Creates SecurityViewModel objects for Dagger from one SecurityRepository provider. create()
 * wraps the provider in a factory, each get() resolves the repository, and newInstance() calls the
 * SecurityViewModel constructor with it.
 */
package com.jaldeza.kvsynology.presentation.security;

import com.jaldeza.kvsynology.domain.repository.SecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  private final Provider<SecurityRepository> repositoryProvider;

  public SecurityViewModel_Factory(Provider<SecurityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SecurityViewModel get() {
    // The repository is looked up per call, so nothing is cached in the factory itself.
    return newInstance(repositoryProvider.get());
  }

  public static SecurityViewModel_Factory create(
      Provider<SecurityRepository> repositoryProvider) {
    return new SecurityViewModel_Factory(repositoryProvider);
  }

  public static SecurityViewModel newInstance(SecurityRepository repository) {
    return new SecurityViewModel(repository);
  }
}
