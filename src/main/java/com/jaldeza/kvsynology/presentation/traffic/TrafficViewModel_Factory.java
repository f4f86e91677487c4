/*
 * Builds TrafficViewModel instances for Dagger by taking a TrafficRepository and a
 * SecurityRepository from their providers on each get() call and passing them to the constructor.
 * The static create() wraps two providers into a factory, while newInstance() builds the view
 * model directly from dependencies that are already resolved.
 */
package com.jaldeza.kvsynology.presentation.traffic;

import com.jaldeza.kvsynology.domain.repository.SecurityRepository;
import com.jaldeza.kvsynology.domain.repository.TrafficRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficViewModel_Factory implements Factory<TrafficViewModel> {
  private final Provider<TrafficRepository> repositoryProvider;

  private final Provider<SecurityRepository> securityRepositoryProvider;

  public TrafficViewModel_Factory(Provider<TrafficRepository> repositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  @Override
  public TrafficViewModel get() {
    // Each call asks both providers again, so whether the repositories are shared between view
    // models depends on how their bindings are scoped.
    return newInstance(repositoryProvider.get(), securityRepositoryProvider.get());
  }

  public static TrafficViewModel_Factory create(Provider<TrafficRepository> repositoryProvider,
      Provider<SecurityRepository> securityRepositoryProvider) {
    return new TrafficViewModel_Factory(repositoryProvider, securityRepositoryProvider);
  }

  public static TrafficViewModel newInstance(TrafficRepository repository,
      SecurityRepository securityRepository) {
    return new TrafficViewModel(repository, securityRepository);
  }
}
