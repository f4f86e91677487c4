/*
 * Checks the settings layer. Each preference flow turns an empty Preferences into its default, and
 * AppPreferencesDataStore stores values and reads them back. The AI bubble position is clamped to
 * the range 0 to 1, a language code picks its string table, and a NAS profile keeps its latest
 * upsert in Room. Tests that write to the shared store set language and theme back to their
 * defaults, because later tests read the same store.
 */
package com.jaldeza.kvsynology.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.emptyPreferences
import com.jaldeza.kvsynology.data.local.datastore.ActiveProfileIdFlow
import com.jaldeza.kvsynology.data.local.datastore.AiBubbleYFlow
import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore
import com.jaldeza.kvsynology.data.local.datastore.ExperienceModeFlow
import com.jaldeza.kvsynology.data.local.datastore.LanguageFlow
import com.jaldeza.kvsynology.data.local.datastore.ThemeFlow
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.local.db.NasProfileEntity
import com.jaldeza.kvsynology.presentation.i18n.EnStrings
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import com.jaldeza.kvsynology.presentation.i18n.appStringsFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesDataStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun unsetSettingsReadAsTheirDefaults() = runBlocking {
        // One empty Preferences is enough to read every default without touching disk, including
        // 0.72 for the bubble's vertical position.
        val unset = flowOf(emptyPreferences())
        assertEquals("vi", LanguageFlow(unset).first())
        assertEquals("system", ThemeFlow(unset).first())
        assertEquals("beginner", ExperienceModeFlow(unset).first())
        assertEquals(0.72f, AiBubbleYFlow(unset).first())
        assertNull(ActiveProfileIdFlow(unset).first())
    }

    @Test
    fun settingsComeBackAfterSaving() = runBlocking {
        val prefs = AppPreferencesDataStore(context)
        prefs.setLanguage("en")
        prefs.setTheme("dark")
        prefs.setActiveProfileId("nas-1")
        assertEquals("en", prefs.language.first())
        assertEquals("dark", prefs.theme.first())
        assertEquals("nas-1", prefs.activeProfileId.first())
        // Saving null clears the active profile, so it reads back as null, the same as an unset
        // one.
        prefs.setActiveProfileId(null)
        assertNull(prefs.activeProfileId.first())
        // Puts the defaults back so that later tests reading this store start from them.
        prefs.setLanguage("vi")
        prefs.setTheme("system")
    }

    @Test
    fun bubblePositionIsClampedIntoTheScreen() = runBlocking {
        val prefs = AppPreferencesDataStore(context)
        // Values outside 0 to 1 are clamped: 1.4 becomes 1 and -0.2 becomes 0.
        prefs.setAiBubblePosition(1.4f, -0.2f)
        assertEquals(1f, prefs.aiBubbleX.first())
        assertEquals(0f, prefs.aiBubbleY.first())
    }

    @Test
    fun languageCodePicksItsStrings() {
        assertEquals(EnStrings, appStringsFor("en"))
        assertEquals(ViStrings, appStringsFor("vi"))
        // An unknown code falls back to the Vietnamese strings.
        assertEquals(ViStrings, appStringsFor("fr"))
    }

    @Test
    fun nasProfileIsSavedAndReadBack() = runBlocking {
        // allowMainThreadQueries lets the DAO run on the test thread inside runBlocking.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.nasProfileDao()
        dao.upsert(NasProfileEntity("nas-1", "Home", "192.0.2.10", 5001, true, "admin"))
        // A second upsert with the same id replaces the first, so the port becomes 5000 and getAll
        // still holds one row.
        dao.upsert(NasProfileEntity("nas-1", "Home", "192.0.2.10", 5000, false, "admin"))
        assertEquals(5000, dao.getById("nas-1")?.port)
        assertEquals(listOf("nas-1"), dao.getAll().first().map { it.id })
        db.close()
    }
}
