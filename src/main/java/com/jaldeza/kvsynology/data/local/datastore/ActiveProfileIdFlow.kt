/*
 * Wraps a Preferences flow so that collecting it yields the active profile id from each snapshot,
 * read by ActiveProfileIdCollector.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveProfileIdFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ActiveProfileIdCollector(collector))
    }
}
