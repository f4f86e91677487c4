/*
 * Emits the demo-mode flag from each Preferences snapshot, treating a missing key as false;
 * repeated values are forwarded without filtering.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DemoModeFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_DEMO_MODE] ?: false)
    }
}
