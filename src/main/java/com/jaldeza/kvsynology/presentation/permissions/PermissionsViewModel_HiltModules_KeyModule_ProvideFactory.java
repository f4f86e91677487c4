/*
 * Wraps PermissionsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>.
 * create() returns one shared instance, and get() boxes the value of the static provide(), which
 * always returns true.
 */
package com.jaldeza.kvsynology.presentation.permissions;

import dagger.internal.Factory;

public final class PermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PermissionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder delays building the instance until create() first runs; JVM class initialization
   * ensures it is built once.
   */
  private static final class InstanceHolder {
    private static final PermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
