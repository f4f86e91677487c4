/*
 * Declares the injection hook for the application object, which SingletonC implements.
 */
package com.jaldeza.kvsynology;

public interface KVSynologyApp_GeneratedInjector {
  void injectKVSynologyApp(KVSynologyApp kvSynologyApp);
}
