/*
 * Gives Dagger the FileStationViewModel class name as a lazy map key string, with a typed field so
 * shrinking keeps both in step.
 */
package com.jaldeza.kvsynology.presentation.files;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FileStationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FileStationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.files.FileStationViewModel";
}
