/*
 * Turns a Preferences flow into a Float flow, wrapping each downstream collector in
 * AiBubbleXFlowCollector, so every collect subscribes to upstream anew.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiBubbleXFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(AiBubbleXFlowCollector(collector))
    }
}
