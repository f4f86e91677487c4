/*
 * Edit block that stores the demo-mode flag, overwriting any earlier value and leaving other keys
 * untouched.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetDemoModeEdit(private val enabled: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferencesDataStore.KEY_DEMO_MODE] = enabled
    }
}
