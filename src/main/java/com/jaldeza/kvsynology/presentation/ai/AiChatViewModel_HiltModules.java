/*
 * Registers AiChatViewModel for Hilt view-model lookup. BindsModule puts the view model into the
 * HiltViewModelMap map under its class key, and KeyModule puts the same class key into the
 * HiltViewModelMap.KeySet map.
 */
package com.jaldeza.kvsynology.presentation.ai;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AiChatViewModel_HiltModules {
  private AiChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AiChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AiChatViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AiChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key carries the entry; the value is always true.
      return true;
    }
  }
}
