/*
 * Holds the same key as the binds-module class: StorageViewModel's class name, marked so a
 * shrinker renames it along with the class.
 */
package com.jaldeza.kvsynology.presentation.storage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class StorageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static StorageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.storage.StorageViewModel";
}
