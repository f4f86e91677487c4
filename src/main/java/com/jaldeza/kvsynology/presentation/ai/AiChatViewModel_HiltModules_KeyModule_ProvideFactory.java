/*
 * Serves KeyModule's entry for AiChatViewModel. get() boxes the true from KeyModule.provide into a
 * Boolean.
 */
package com.jaldeza.kvsynology.presentation.ai;

import dagger.internal.Factory;

public final class AiChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AiChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AiChatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the first create() call, and every later call reuses it.
   */
  private static final class InstanceHolder {
    private static final AiChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
