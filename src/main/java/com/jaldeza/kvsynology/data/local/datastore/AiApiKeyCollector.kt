/*
 * Forwards the AI API key from each Preferences snapshot to the wrapped collector, substituting an
 * empty string whenever the key is absent.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AiApiKeyCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_AI_API_KEY] ?: "")
    }
}
