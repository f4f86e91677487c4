/*
 * Wraps ResourceMonitorViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>.
 * create() returns one shared instance, and get() boxes the result of the static provide(), which
 * always returns true.
 */
package com.jaldeza.kvsynology.presentation.monitor;

import dagger.internal.Factory;

public final class ResourceMonitorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResourceMonitorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResourceMonitorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first uses it; JVM class
   * initialization makes it happen once.
   */
  private static final class InstanceHolder {
    private static final ResourceMonitorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResourceMonitorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
