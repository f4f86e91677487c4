/*
 * Builds SettingsViewModel for Dagger. The factory holds providers for the preferences data store
 * and the auth repository. Each get call pulls one value from each provider and passes both to the
 * constructor through newInstance, keeping the constructor order of data store first, repository
 * second.
 */
package com.jaldeza.kvsynology.presentation.settings;

import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore;
import com.jaldeza.kvsynology.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppPreferencesDataStore> dataStoreProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SettingsViewModel_Factory(Provider<AppPreferencesDataStore> dataStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on every call. The dependencies are shared or fresh according to
    // their own scoping, but a new view model is built each time.
    return newInstance(dataStoreProvider.get(), authRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AppPreferencesDataStore> dataStoreProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SettingsViewModel_Factory(dataStoreProvider, authRepositoryProvider);
  }

  /**
   * A static path for callers that already hold the dependencies, so no providers are needed.
   */
  public static SettingsViewModel newInstance(AppPreferencesDataStore dataStore,
      AuthRepository authRepository) {
    return new SettingsViewModel(dataStore, authRepository);
  }
}
