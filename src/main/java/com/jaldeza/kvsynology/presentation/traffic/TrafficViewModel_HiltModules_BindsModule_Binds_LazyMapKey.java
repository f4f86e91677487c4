/*
 * Holds TrafficViewModel's class name as a string map key, and a kept static field of that type
 * ties the key to the class.
 */
package com.jaldeza.kvsynology.presentation.traffic;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TrafficViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TrafficViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.traffic.TrafficViewModel";
}
