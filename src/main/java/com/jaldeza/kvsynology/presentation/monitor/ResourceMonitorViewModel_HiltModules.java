/*
 * Adds ResourceMonitorViewModel to Hilt's ViewModel maps through two Dagger modules that share one
 * class key. KeyModule enters the key into the key set with a constant true, and BindsModule maps
 * that key to the injected instance upcast to ViewModel.
 */
package com.jaldeza.kvsynology.presentation.monitor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResourceMonitorViewModel_HiltModules {
  private ResourceMonitorViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ResourceMonitorViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
        ResourceMonitorViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ResourceMonitorViewModel vm);
  }
}
