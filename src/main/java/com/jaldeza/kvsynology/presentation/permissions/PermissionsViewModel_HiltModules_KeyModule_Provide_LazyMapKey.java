package com.jaldeza.kvsynology.presentation.permissions;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PermissionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.permissions.PermissionsViewModel";
}
