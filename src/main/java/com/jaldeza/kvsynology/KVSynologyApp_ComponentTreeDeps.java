/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.jaldeza.kvsynology;

public final class KVSynologyApp_ComponentTreeDeps {
}
