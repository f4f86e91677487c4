/*
 * Holds SettingsViewModel's fully qualified class name as a string map key, alongside a static
 * field typed as that class.
 */
package com.jaldeza.kvsynology.presentation.settings;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.settings.SettingsViewModel";
}
