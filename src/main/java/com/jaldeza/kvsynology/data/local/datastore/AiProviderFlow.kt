/*
 * Presents the provider setting as a String flow; collecting it collects the upstream preferences
 * and maps each one through AiProviderCollector.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiProviderFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AiProviderCollector(collector))
    }
}
