/*
 * Reads KEY_AI_BUBBLE_Y from each Preferences snapshot, using 0.72 when unset, and emits it
 * clamped to 0..1, so a stored -0.2 emits 0.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.ranges.coerceIn

class AiBubbleYFlowCollector(
    private val collector: FlowCollector<Float>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val raw = value[AppPreferencesDataStore.KEY_AI_BUBBLE_Y] ?: 0.72f
        collector.emit(raw.coerceIn(0f, 1f))
    }
}
