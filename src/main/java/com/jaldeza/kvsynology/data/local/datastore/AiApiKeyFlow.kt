/*
 * Exposes a Preferences flow as a flow of AI API key strings, routing every upstream snapshot
 * through AiApiKeyCollector.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiApiKeyFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AiApiKeyCollector(collector))
    }
}
