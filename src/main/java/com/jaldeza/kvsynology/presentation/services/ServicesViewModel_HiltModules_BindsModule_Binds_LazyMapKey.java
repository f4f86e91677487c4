/*
 * Pairs the fully qualified name of ServicesViewModel, held as a string, with a static field of
 * that type. The annotations keep that type and its name string linked when the code is shrunk.
 */
package com.jaldeza.kvsynology.presentation.services;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.services.ServicesViewModel";
}
