/*
 * Reads KEY_AI_BUBBLE_X from each Preferences snapshot, using 0 when unset, and emits it clamped
 * to 0..1, so a stored 1.4 emits 1.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.ranges.coerceIn

class AiBubbleXFlowCollector(
    private val collector: FlowCollector<Float>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[AppPreferencesDataStore.KEY_AI_BUBBLE_X] ?: 0f
        collector.emit(raw.coerceIn(0f, 1f))
    }
}
