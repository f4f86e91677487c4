/*
 * Adds SecurityViewModel to Hilt's ViewModel maps using two Dagger modules that share the
 * SecurityViewModel class key. KeyModule puts the key in Hilt's key set with a fixed true, and
 * BindsModule maps that key to the injected instance as a ViewModel.
 */
package com.jaldeza.kvsynology.presentation.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityViewModel_HiltModules {
  private SecurityViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SecurityViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in this map entry; true is a fixed value.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SecurityViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(SecurityViewModel vm);
  }
}
