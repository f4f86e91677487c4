/*
 * Emits the stored experience mode string for each Preferences snapshot, falling back to beginner
 * when unset; other stored strings pass through unchecked.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ExperienceModeFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_EXPERIENCE_MODE] ?: "beginner")
    }
}
