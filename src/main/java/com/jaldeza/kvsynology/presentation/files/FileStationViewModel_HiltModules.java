/*
 * Registers FileStationViewModel for Hilt view-model lookup. BindsModule maps its class key to the
 * view model under HiltViewModelMap, and KeyModule adds the same class key to the
 * HiltViewModelMap.KeySet map.
 */
package com.jaldeza.kvsynology.presentation.files;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FileStationViewModel_HiltModules {
  private FileStationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileStationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FileStationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key carries meaning; provide returns true on every call.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FileStationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
