/*
 * Keeps the app's settings in a single Preferences DataStore file and hands them out as typed
 * flows, with suspend setters that write them. Every flow is built on the same dataStore.data and
 * every setter goes through dataStore.edit, so reads and writes share one store and the
 * companion's single set of keys. As a singleton, it is the one instance the whole app reads and
 * writes through.
 */
package com.jaldeza.kvsynology.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The delegate keeps one DataStore per process for this file name; DataStore refuses a second
 * store opened on the same file, so this must stay a single top-level property.
 */
private val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

/** The app's settings, one Preferences DataStore; each flow and most setters go through a class of their own. */
@Singleton
class AppPreferencesDataStore @Inject constructor(@ApplicationContext context: Context) {
    // The injected context is the application's, so the store lives as long as the app.
    private val dataStore = context.appPreferences

    val activeProfileId: Flow<String?> = ActiveProfileIdFlow(dataStore.data)
    val aiApiKey: Flow<String> = AiApiKeyFlow(dataStore.data)
    val aiBubbleX: Flow<Float> = AiBubbleXFlow(dataStore.data)
    val aiBubbleY: Flow<Float> = AiBubbleYFlow(dataStore.data)
    val aiCustomBaseUrl: Flow<String> = AiCustomBaseUrlFlow(dataStore.data)
    val aiModel: Flow<String> = AiModelFlow(dataStore.data)
    val aiProvider: Flow<String> = AiProviderFlow(dataStore.data)
    val aiSystemPrompt: Flow<String> = AiSystemPromptFlow(dataStore.data)
    val demoMode: Flow<Boolean> = DemoModeFlow(dataStore.data)
    val experienceMode: Flow<String> = ExperienceModeFlow(dataStore.data)
    val language: Flow<String> = LanguageFlow(dataStore.data)
    val showAiBubble: Flow<Boolean> = ShowAiBubbleFlow(dataStore.data)
    val theme: Flow<String> = ThemeFlow(dataStore.data)

    suspend fun setActiveProfileId(id: String?) {
        // Null removes the key instead of storing a value, so the stored id is gone rather than
        // empty.
        dataStore.edit { if (id == null) it.remove(KEY_ACTIVE_PROFILE_ID) else it[KEY_ACTIVE_PROFILE_ID] = id }
    }

    suspend fun setAiBubblePosition(x: Float, y: Float) {
        // Both coordinates go in one edit, so they are written together and a reader never sees a
        // new x with an old y.
        dataStore.edit {
            it[KEY_AI_BUBBLE_X] = x
            it[KEY_AI_BUBBLE_Y] = y
        }
    }

    suspend fun setAiModel(model: String) {
        // Each Set…Edit object is the transform that edit runs on the mutable preferences, and
        // edit writes its result as one change.
        dataStore.edit(SetAiModelEdit(model))
    }

    suspend fun setAiProvider(provider: String) {
        dataStore.edit(SetAiProviderEdit(provider))
    }

    suspend fun setAiSystemPrompt(prompt: String) {
        dataStore.edit(SetAiSystemPromptEdit(prompt))
    }

    suspend fun setDemoMode(enabled: Boolean) {
        dataStore.edit(SetDemoModeEdit(enabled))
    }

    suspend fun setExperienceMode(mode: String) {
        dataStore.edit(SetExperienceModeEdit(mode))
    }

    suspend fun setLanguage(lang: String) {
        dataStore.edit(SetLanguageEdit(lang))
    }

    suspend fun setShowAiBubble(show: Boolean) {
        dataStore.edit(SetShowAiBubbleEdit(show))
    }

    suspend fun setTheme(theme: String) {
        dataStore.edit(SetThemeEdit(theme))
    }


    // Each key's string is its name in the stored file, so renaming one leaves the old value
    // behind and the setting reads as unset.
    companion object {
        val KEY_ACTIVE_PROFILE_ID = stringPreferencesKey("active_profile_id")
        val KEY_AI_API_KEY = stringPreferencesKey("ai_api_key")
        val KEY_AI_BUBBLE_X = floatPreferencesKey("ai_bubble_x")
        val KEY_AI_BUBBLE_Y = floatPreferencesKey("ai_bubble_y")
        val KEY_AI_CUSTOM_BASE_URL = stringPreferencesKey("ai_custom_base_url")
        val KEY_AI_MODEL = stringPreferencesKey("ai_model")
        val KEY_AI_PROVIDER = stringPreferencesKey("ai_provider")
        val KEY_AI_SYSTEM_PROMPT = stringPreferencesKey("ai_system_prompt")
        val KEY_DEMO_MODE = booleanPreferencesKey("demo_mode")
        val KEY_EXPERIENCE_MODE = stringPreferencesKey("experience_mode")
        val KEY_LANGUAGE = stringPreferencesKey("language")
        val KEY_SHOW_AI_BUBBLE = booleanPreferencesKey("show_ai_bubble")
        val KEY_THEME = stringPreferencesKey("theme")
    }
}
