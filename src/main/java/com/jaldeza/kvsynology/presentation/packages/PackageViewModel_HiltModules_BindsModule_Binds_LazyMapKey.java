package com.jaldeza.kvsynology.presentation.packages;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PackageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PackageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.packages.PackageViewModel";
}
