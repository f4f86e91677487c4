/*
 * Maps each Preferences snapshot it receives to the active profile id and forwards it downstream,
 * passing null when the key is unset.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActiveProfileIdCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[AppPreferencesDataStore.KEY_ACTIVE_PROFILE_ID])
    }
}
