/*
 * Passes the show-AI-bubble flag from each snapshot downstream, treating a missing key as true so
 * the bubble shows by default.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowAiBubbleCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_SHOW_AI_BUBBLE] ?: true)
    }
}
