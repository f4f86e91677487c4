/*
 * Edit block that writes the given AI model name, overwriting any earlier value and leaving other
 * keys untouched.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetAiModelEdit(private val model: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferencesDataStore.KEY_AI_MODEL] = model
    }
}
