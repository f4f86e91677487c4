/*
 * Holds the same key as the binds-module class: TerminalViewModel's class name, marked so a
 * shrinker renames it along with the class.
 */
package com.jaldeza.kvsynology.presentation.terminal;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TerminalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TerminalViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.terminal.TerminalViewModel";
}
