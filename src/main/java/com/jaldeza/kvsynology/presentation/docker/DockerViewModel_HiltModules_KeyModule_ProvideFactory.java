/*
 * Serves KeyModule's entry for DockerViewModel. get() boxes the true from KeyModule.provide into a
 * Boolean.
 */
package com.jaldeza.kvsynology.presentation.docker;

import dagger.internal.Factory;

public final class DockerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DockerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DockerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder is first touched, on the first create() call, and is
   * shared after that.
   */
  private static final class InstanceHolder {
    private static final DockerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DockerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
