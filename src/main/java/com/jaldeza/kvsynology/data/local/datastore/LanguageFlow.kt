/*
 * Streams the stored language code, falling back to "vi" when the key is absent.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emits once per upstream snapshot, so changes to other keys repeat the same value.
        upstream.collect { prefs ->
            collector.emit(prefs[AppPreferencesDataStore.KEY_LANGUAGE] ?: "vi")
        }
    }
}
