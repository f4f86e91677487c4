/*
 * Turns a Preferences flow into a non-null model-name flow; each collection runs the upstream
 * through AiModelCollector, which supplies the default.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiModelFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AiModelCollector(collector))
    }
}
