package com.jaldeza.kvsynology.presentation.security;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SecurityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SecurityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.security.SecurityViewModel";
}
