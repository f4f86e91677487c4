/*
 * Emits the stored theme string for each Preferences snapshot, defaulting to system when the key
 * is absent; stored values are not validated.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ThemeFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_THEME] ?: "system")
    }
}
