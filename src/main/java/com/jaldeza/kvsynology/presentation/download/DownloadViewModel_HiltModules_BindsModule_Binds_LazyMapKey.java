/*
 * Keeps the view model's fully qualified class name as a string map key, with a typed field that
 * keeps the class referenced alongside it.
 */
package com.jaldeza.kvsynology.presentation.download;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class DownloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DownloadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.download.DownloadViewModel";
}
