/*
 * Emits the AI provider from each Preferences snapshot to the wrapped collector, defaulting to
 * "local" when the key is missing.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AiProviderCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_AI_PROVIDER] ?: "local")
    }
}
