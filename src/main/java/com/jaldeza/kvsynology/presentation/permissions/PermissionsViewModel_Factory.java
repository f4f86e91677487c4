/*
 * Produces PermissionsViewModel objects for Dagger from a single PermissionsRepository provider.
 * create() stores the provider in a new factory, get() resolves it each time it is called, and
 * newInstance() passes the repository straight to the constructor.
 */
package com.jaldeza.kvsynology.presentation.permissions;

import com.jaldeza.kvsynology.domain.repository.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsViewModel_Factory implements Factory<PermissionsViewModel> {
  /**
   * Keeping the provider rather than a repository lets each get() obtain the repository according
   * to its binding's scope.
   */
  private final Provider<PermissionsRepository> repositoryProvider;

  public PermissionsViewModel_Factory(Provider<PermissionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PermissionsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PermissionsViewModel_Factory create(
      Provider<PermissionsRepository> repositoryProvider) {
    return new PermissionsViewModel_Factory(repositoryProvider);
  }

  public static PermissionsViewModel newInstance(PermissionsRepository repository) {
    return new PermissionsViewModel(repository);
  }
}
