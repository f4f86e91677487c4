/*
 * Turns a Preferences flow into a Boolean flow; each collect subscribes to upstream anew and
 * routes every value through DemoModeFlowCollector.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoModeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DemoModeFlowCollector(collector))
    }
}
