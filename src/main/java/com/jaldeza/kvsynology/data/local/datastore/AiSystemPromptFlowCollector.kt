/*
 * Emits the system prompt string from each Preferences snapshot, or an empty string when the key
 * is unset, with no trimming or checks.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AiSystemPromptFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_AI_SYSTEM_PROMPT] ?: "")
    }
}
