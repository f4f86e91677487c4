package com.jaldeza.kvsynology.presentation.packages;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PackageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PackageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.packages.PackageViewModel";
}
