/*
 * Edit block that stores the AI-bubble visibility flag, overwriting any earlier value and leaving
 * other keys untouched.
 */
package com.jaldeza.kvsynology.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetShowAiBubbleEdit(private val show: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferencesDataStore.KEY_SHOW_AI_BUBBLE] = show
    }
}
