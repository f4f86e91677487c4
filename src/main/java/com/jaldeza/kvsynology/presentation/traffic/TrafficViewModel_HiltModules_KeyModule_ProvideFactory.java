/*
 * Exposes KeyModule's key-set entry to Dagger as a Boolean factory, passing each get() call on to
 * KeyModule.provide().
 */
package com.jaldeza.kvsynology.presentation.traffic;

import dagger.internal.Factory;

public final class TrafficViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TrafficViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TrafficViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, so the JVM builds
   * this single shared factory just once.
   */
  private static final class InstanceHolder {
    private static final TrafficViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
