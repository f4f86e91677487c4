/*
 * Provides KeyModule's constant true marker for SnmpViewModel as a Dagger Factory backed by one
 * shared instance.
 */
package com.jaldeza.kvsynology.presentation.snmp;

import dagger.internal.Factory;

public final class SnmpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SnmpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creation until first use, and the JVM's class-initialization rules
    // guarantee a single instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SnmpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SnmpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnmpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
