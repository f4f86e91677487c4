/*
 * Exposes the stored system prompt as a String flow, handing each upstream Preferences emission to
 * AiSystemPromptFlowCollector for the key lookup.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiSystemPromptFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AiSystemPromptFlowCollector(collector))
    }
}
