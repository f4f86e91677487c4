/*
 * Stores the notifications view model's fully qualified class name as a string key, with a static
 * field of that type that the annotations mark to keep.
 */
package com.jaldeza.kvsynology.presentation.notifications;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.notifications.NotificationsViewModel";
}
