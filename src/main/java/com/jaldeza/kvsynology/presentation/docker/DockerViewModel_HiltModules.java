package com.jaldeza.kvsynology.presentation.docker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DockerViewModel_HiltModules {
  private DockerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Enters the view model in the class-keyed map. The lazy key defers loading the class until
     * the entry is requested.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DockerViewModel.class)
    public abstract ViewModel binds(DockerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Flags the class as a present key. The value returned is always true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DockerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
