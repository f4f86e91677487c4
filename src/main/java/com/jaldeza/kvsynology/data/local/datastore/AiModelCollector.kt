/*
 * Forwards the stored AI model name from each Preferences snapshot downstream, falling back to
 * "dsm-local-assistant" when none is saved.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AiModelCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_AI_MODEL] ?: "dsm-local-assistant")
    }
}
