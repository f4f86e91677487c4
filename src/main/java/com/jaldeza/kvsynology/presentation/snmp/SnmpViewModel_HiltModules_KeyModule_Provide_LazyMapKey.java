/*
 * Holds SnmpViewModel's fully qualified class name as a string map key, alongside a static field
 * typed as that class.
 */
package com.jaldeza.kvsynology.presentation.snmp;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SnmpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SnmpViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.snmp.SnmpViewModel";
}
