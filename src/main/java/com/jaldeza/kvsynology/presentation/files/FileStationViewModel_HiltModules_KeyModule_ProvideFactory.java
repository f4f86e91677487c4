/*
 * Serves KeyModule's entry for FileStationViewModel. get() boxes the true from KeyModule.provide
 * into a Boolean, and create hands out one shared factory.
 */
package com.jaldeza.kvsynology.presentation.files;

import dagger.internal.Factory;

public final class FileStationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FileStationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FileStationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built the first time this holder is touched, which is the first create() call, and
   * is reused after that.
   */
  private static final class InstanceHolder {
    private static final FileStationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileStationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
