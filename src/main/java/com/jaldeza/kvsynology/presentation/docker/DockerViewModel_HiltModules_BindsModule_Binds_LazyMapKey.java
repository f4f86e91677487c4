/*
 * Records DockerViewModel's fully qualified name as a string, with annotations that keep the
 * string and the field's type in step if classes are renamed.
 */
package com.jaldeza.kvsynology.presentation.docker;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class DockerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DockerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jaldeza.kvsynology.presentation.docker.DockerViewModel";
}
