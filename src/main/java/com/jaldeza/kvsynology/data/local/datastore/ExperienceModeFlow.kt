/*
 * Provides the experience mode as a String flow by collecting upstream Preferences through a fresh
 * ExperienceModeFlowCollector for each downstream collector.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExperienceModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ExperienceModeFlowCollector(collector))
    }
}
