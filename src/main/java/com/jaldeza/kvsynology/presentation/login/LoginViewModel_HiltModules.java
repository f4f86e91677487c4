/*
 * Registers LoginViewModel with Hilt's ViewModel support through two Dagger map contributions
 * keyed by the LoginViewModel class. KeyModule puts the class into Hilt's key set, and BindsModule
 * maps the same key to the injected instance typed as ViewModel.
 */
package com.jaldeza.kvsynology.presentation.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two nested modules from being instantiated
   * elsewhere.
   */
  private LoginViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        LoginViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key carries meaning here; the value is a fixed true.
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
        LoginViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
