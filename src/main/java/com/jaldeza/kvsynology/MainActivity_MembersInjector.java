/*
 * Sets MainActivity's only injected field, the preferences data store, from a Dagger provider. The
 * static injectPreferencesDataStore lets generated code assign a value it has already resolved.
 */
package com.jaldeza.kvsynology;

import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferencesDataStore> preferencesDataStoreProvider;

  public MainActivity_MembersInjector(
      Provider<AppPreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AppPreferencesDataStore> preferencesDataStoreProvider) {
    return new MainActivity_MembersInjector(preferencesDataStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Asks the provider on every call, so whether activities share one store depends on its
    // binding's scope.
    injectPreferencesDataStore(instance, preferencesDataStoreProvider.get());
  }

  public static void injectPreferencesDataStore(MainActivity instance,
      AppPreferencesDataStore preferencesDataStore) {
    // A direct field write, so the field must be visible to this package.
    instance.preferencesDataStore = preferencesDataStore;
  }
}
