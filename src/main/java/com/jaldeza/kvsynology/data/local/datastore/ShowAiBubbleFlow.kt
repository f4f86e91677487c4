/*
 * Adapts a Preferences flow into a Boolean flow of the bubble visibility flag, giving one value
 * per upstream snapshot via ShowAiBubbleCollector.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowAiBubbleFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowAiBubbleCollector(collector))
    }
}
