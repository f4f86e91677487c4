/*
 * Builds AiChatViewModel instances for injection: get() pulls a SystemRepository and an
 * AuthRepository from their providers and passes them to newInstance, which calls the constructor.
 * Callers that already hold both repositories can call newInstance directly.
 */
package com.jaldeza.kvsynology.presentation.ai;

import com.jaldeza.kvsynology.domain.repository.AuthRepository;
import com.jaldeza.kvsynology.domain.repository.SystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiChatViewModel_Factory implements Factory<AiChatViewModel> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public AiChatViewModel_Factory(Provider<SystemRepository> systemRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AiChatViewModel get() {
    // Java evaluates the arguments left to right, so the SystemRepository is fetched before the
    // AuthRepository, and every call constructs a fresh view model.
    return newInstance(systemRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AiChatViewModel_Factory create(Provider<SystemRepository> systemRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AiChatViewModel_Factory(systemRepositoryProvider, authRepositoryProvider);
  }

  public static AiChatViewModel newInstance(SystemRepository systemRepository,
      AuthRepository authRepository) {
    return new AiChatViewModel(systemRepository, authRepository);
  }
}
