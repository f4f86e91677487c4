/*
 * Holds the ServicesViewModel class name as a string beside a field of that type. The annotations
 * tie the two together so shrinking keeps them consistent.
 */
package com.jaldeza.kvsynology.presentation.services;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ServicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ServicesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.services.ServicesViewModel";
}
