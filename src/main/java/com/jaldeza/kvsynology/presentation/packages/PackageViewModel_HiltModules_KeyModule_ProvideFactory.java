/*
 * Exposes PackageViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>. create()
 * returns a single shared instance, and get() boxes the always-true result of the static
 * provide().
 */
package com.jaldeza.kvsynology.presentation.packages;

import dagger.internal.Factory;

public final class PackageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PackageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PackageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built lazily, when create() first loads this holder class, and only
   * once.
   */
  private static final class InstanceHolder {
    private static final PackageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
