/*
 * Edit block that writes the given theme string, overwriting any earlier value and leaving other
 * keys untouched.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetThemeEdit(private val theme: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferencesDataStore.KEY_THEME] = theme
    }
}
