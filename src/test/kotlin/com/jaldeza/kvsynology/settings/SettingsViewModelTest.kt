/*
 * Tests SettingsViewModel against the real AppPreferencesDataStore and an AuthRepositoryImpl
 * signed into a per-test DsmStandIn. signedInSettings and resetSettings are shared with
 * SettingsScreenTest: one builds a logged-in view model, the other writes the default preferences
 * back, since the data store keeps its values across tests. Tests check the view model's flows,
 * what a second data store instance reads, and that logout ends the session both in the client and
 * on the server.
 */
package com.jaldeza.kvsynology.settings

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.NotificationsRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.i18n.appStringsFor
import com.jaldeza.kvsynology.presentation.settings.SettingsViewModel
import com.jaldeza.kvsynology.presentation.settings.SettingsViewModel_Factory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

/** A settings view model over the real data store and a signed-in [AuthRepositoryImpl]. */
internal fun signedInSettings(standIn: DsmStandIn, client: DSMClient = DSMClient()): SettingsViewModel {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // An in-memory Room database with main-thread queries lets the profile DAO work from
    // runBlocking on the test thread.
    val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val auth = AuthRepositoryImpl(client, db.nasProfileDao())
    // Logs in before the view model is built; the client defaults to a new DSMClient, but a caller
    // can pass its own to inspect the session later.
    runBlocking { auth.login(standIn.host, standIn.port, false, "admin", "admin123") }
    return SettingsViewModel_Factory.newInstance(AppPreferencesDataStore(context), auth)
}

/** Puts the shared settings back to their defaults. */
internal fun resetSettings() = runBlocking {
    AppPreferencesDataStore(ApplicationProvider.getApplicationContext()).apply {
        // Defaults written back: Vietnamese, system theme, beginner mode, AI bubble shown.
        setLanguage("vi"); setTheme("system"); setExperienceMode("beginner"); setShowAiBubble(true)
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val standIn = DsmStandIn().start()

    @After
    fun stop() {
        resetSettings()
        standIn.stop()
    }

    @Test
    fun changesPersistAndLanguageSwitchesTheStrings() {
        val vm = signedInSettings(standIn)
        vm.setLanguage("en")
        vm.setTheme("dark")
        vm.setExperienceMode("advanced")
        vm.setShowAiBubble(false)
        // The setters apply asynchronously, so the test waits until all four flows carry the new
        // values.
        awaitUntil { vm.language.value == "en" && vm.theme.value == "dark" && vm.experienceMode.value == "advanced" && !vm.showAiBubble.value }
        assertEquals("Settings", appStringsFor(vm.language.value).settings)
        // A second data store instance must read the same values, so they were stored and not only
        // held by the view model.
        val stored = AppPreferencesDataStore(ApplicationProvider.getApplicationContext())
        runBlocking {
            assertEquals("dark", stored.theme.first())
            assertEquals("advanced", stored.experienceMode.first())
            assertFalse(stored.showAiBubble.first())
        }
    }

    @Test
    fun logoutEndsTheSession() {
        val client = DSMClient()
        val vm = signedInSettings(standIn, client)
        // sessionHost is filled asynchronously from the auth repository.
        awaitUntil { vm.sessionHost.value == standIn.host }
        assertFalse(vm.sessionIsDemo.value)
        var done = false
        vm.logout { done = true }
        // Waits for both the logout callback and the cleared host.
        awaitUntil { done && vm.sessionHost.value.isEmpty() }
        assertNull(client.session)
        assertTrue(standIn.sessions.isEmpty())
        // Reusing the logged-out client, a notifications request must fail with DsmException code
        // 119; runCatching captures the exception instead of failing the test.
        val refused = runCatching { runBlocking { NotificationsRepositoryImpl(client, nasAuth()).getNotifications() } }.exceptionOrNull()
        assertEquals(119, (refused as DsmException).code)
    }
}
