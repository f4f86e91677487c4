/*
 * The application class; injection and its component come from Hilt_KVSynologyApp.
 */
package com.jaldeza.kvsynology

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class KVSynologyApp : Hilt_KVSynologyApp()
