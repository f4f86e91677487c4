/*
 * Sets up the app-wide dependency component and fills KVSynologyApp's injected fields once, before
 * the application's own onCreate work runs. The component is built by the supplier handed to
 * ApplicationComponentManager, and every caller of generatedComponent gets that same instance.
 */
package com.jaldeza.kvsynology;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** What Hilt writes for the application class; compiled with the component. */
public abstract class Hilt_KVSynologyApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps injection to one run even if hiltInternalInject is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerKVSynologyApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_KVSynologyApp.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so a subclass's fields are set before any onCreate
    // code uses them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((KVSynologyApp_GeneratedInjector) generatedComponent()).injectKVSynologyApp(UnsafeCasts.<KVSynologyApp>unsafeCast(this));
    }
  }
}
