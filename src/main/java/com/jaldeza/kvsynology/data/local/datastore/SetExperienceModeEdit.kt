/*
 * Edit block that writes the given experience-mode string, overwriting any earlier value and
 * leaving other keys untouched.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetExperienceModeEdit(private val mode: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferencesDataStore.KEY_EXPERIENCE_MODE] = mode
    }
}
