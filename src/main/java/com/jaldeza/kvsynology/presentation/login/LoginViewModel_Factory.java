/*
 * Builds LoginViewModel objects for Dagger from three providers: an AuthRepository, a
 * QuickConnectResolver and an AppPreferencesDataStore. create() wraps the providers in a new
 * factory. Each get() resolves all three and hands them to newInstance(), which calls the
 * constructor, so newInstance's parameter order must match LoginViewModel's constructor.
 */
package com.jaldeza.kvsynology.presentation.login;

import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore;
import com.jaldeza.kvsynology.data.remote.quickconnect.QuickConnectResolver;
import com.jaldeza.kvsynology.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Providers are kept instead of resolved values, so every get() asks them again; whether that
   * yields fresh or shared objects depends on each binding's scope.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<QuickConnectResolver> quickConnectResolverProvider;

  private final Provider<AppPreferencesDataStore> dataStoreProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<QuickConnectResolver> quickConnectResolverProvider,
      Provider<AppPreferencesDataStore> dataStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.quickConnectResolverProvider = quickConnectResolverProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    // Dependencies resolve in the order auth repository, resolver, data store, the same order
    // newInstance expects.
    return newInstance(authRepositoryProvider.get(), quickConnectResolverProvider.get(), dataStoreProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<QuickConnectResolver> quickConnectResolverProvider,
      Provider<AppPreferencesDataStore> dataStoreProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, quickConnectResolverProvider, dataStoreProvider);
  }

  public static LoginViewModel newInstance(AuthRepository authRepository,
      QuickConnectResolver quickConnectResolver, AppPreferencesDataStore dataStore) {
    return new LoginViewModel(authRepository, quickConnectResolver, dataStore);
  }
}
