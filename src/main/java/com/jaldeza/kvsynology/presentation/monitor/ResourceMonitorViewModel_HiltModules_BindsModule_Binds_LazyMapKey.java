/*
 * Records the resource monitor view model's fully qualified class name as a string key, next to a
 * static field of that type, marking both for keeping.
 */
package com.jaldeza.kvsynology.presentation.monitor;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ResourceMonitorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ResourceMonitorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.monitor.ResourceMonitorViewModel";
}
