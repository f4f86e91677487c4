/*
 * Wraps KeyModule's constant true marker for TerminalViewModel in a Dagger Factory with a single
 * lazily created instance.
 */
package com.jaldeza.kvsynology.presentation.terminal;

import dagger.internal.Factory;

public final class TerminalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TerminalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on first use, which gives one shared instance without
    // explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TerminalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TerminalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TerminalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
