/*
 * Registers NotificationsViewModel with Hilt through two Dagger modules keyed by the
 * NotificationsViewModel class. KeyModule marks the class in Hilt's key set, and BindsModule maps
 * that same key to the injected instance typed as ViewModel.
 */
package com.jaldeza.kvsynology.presentation.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        NotificationsViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key is what Hilt uses from this entry; true is just a fixed value.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract binding, so it returns the given NotificationsViewModel as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        NotificationsViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsViewModel vm);
  }
}
