/*
 * Registers TerminalViewModel with Hilt's view-model support through two Dagger modules under one
 * class key. One binds the injected instance into the ViewModel map, and the other adds the class
 * to the key set.
 */
package com.jaldeza.kvsynology.presentation.terminal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TerminalViewModel_HiltModules {
  private TerminalViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TerminalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TerminalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TerminalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set only needs the entry to exist, so the value is always true.
      return true;
    }
  }
}
