package com.jaldeza.kvsynology.presentation.ai;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class AiChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AiChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.ai.AiChatViewModel";
}
