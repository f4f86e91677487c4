/*
 * Edit block that writes the given language code, which LanguageFlow then reads instead of its
 * "vi" default.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetLanguageEdit(private val lang: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferencesDataStore.KEY_LANGUAGE] = lang
    }
}
