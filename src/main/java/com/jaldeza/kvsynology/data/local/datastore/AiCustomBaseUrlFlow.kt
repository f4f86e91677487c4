/*
 * Streams the stored custom AI base URL, reading an absent key as an empty string.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AiCustomBaseUrlFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emits once per upstream snapshot, so changes to unrelated keys repeat the same value.
        upstream.collect { prefs ->
            collector.emit(prefs[AppPreferencesDataStore.KEY_AI_CUSTOM_BASE_URL] ?: "")
        }
    }
}
