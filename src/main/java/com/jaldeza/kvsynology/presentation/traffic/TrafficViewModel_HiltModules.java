/*
 * Registers TrafficViewModel in Hilt's view-model maps under a lazy class key. BindsModule puts
 * the view model itself into the map, and KeyModule adds a matching entry to the key set so that
 * Hilt knows the class can be injected.
 */
package com.jaldeza.kvsynology.presentation.traffic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TrafficViewModel_HiltModules {
  private TrafficViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TrafficViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TrafficViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TrafficViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; only the map entry's key matters.
      return true;
    }
  }
}
