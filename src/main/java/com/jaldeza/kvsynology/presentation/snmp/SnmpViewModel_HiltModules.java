/*
 * Registers SnmpViewModel with Hilt's view-model support. BindsModule adds the injected instance
 * to the ViewModel map, and KeyModule adds its class to the key set, both under the same lazy
 * class key.
 */
package com.jaldeza.kvsynology.presentation.snmp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SnmpViewModel_HiltModules {
  private SnmpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Because the key is lazy, the class is referenced by name, so it is only loaded when the map
     * is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SnmpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SnmpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SnmpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
