/*
 * Tests LoginViewModel and LoginScreen end to end, using a bare DSMClient, AuthRepositoryImpl
 * backed by an in-memory Room database, QuickConnectResolver and AppPreferencesDataStore, all
 * against a DsmStandIn server. signIn fills the form through update, calls login, and waits until
 * either the callback fires or loading ends with an error, returning which happened. A successful
 * login stores a profile and saves its id as the active profile. Later view models read that
 * profile to prefill the form, and tearDown clears the id so a later test does not start with it.
 */
package com.jaldeza.kvsynology.login

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.data.remote.quickconnect.QuickConnectResolver
import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.presentation.login.LoginScreen
import com.jaldeza.kvsynology.presentation.login.LoginViewModel
import com.jaldeza.kvsynology.presentation.login.LoginViewModel_Factory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * Unlike the other test classes, this client starts signed out, so every session here is
     * opened through the view model or the screen.
     */
    private val client = DSMClient()
    private val auth = AuthRepositoryImpl(client, db.nasProfileDao())
    private val prefs = AppPreferencesDataStore(context)

    private fun viewModel(): LoginViewModel = LoginViewModel_Factory.newInstance(auth, QuickConnectResolver(), prefs)

    private fun LoginViewModel.signIn(password: String = "admin123"): Boolean {
        var done = false
        // The form keeps the port as text, hence toString.
        update { it.copy(host = standIn.host, port = standIn.port.toString(), account = "admin", password = password) }
        login { done = true }
        // Success is signalled by the callback and failure by loading ending with an error set.
        // Requiring both conditions for failure keeps the wait from ending before the request
        // finishes.
        awaitUntil { done || (!state.value.isLoading && state.value.error != null) }
        return done
    }

    @After
    fun tearDown() = runBlocking {
        // The active id is cleared before the server stops, so the saved profile cannot prefill
        // the next test's form.
        prefs.setActiveProfileId(null)
        standIn.stop()
    }

    @Test
    fun loginByAddressOpensTheSessionAndSavesTheActiveProfile() = runBlocking {
        assertTrue(viewModel().signIn())
        assertEquals("admin", auth.session.value?.account)
        // The saved active id must lead to a stored profile whose port is the server's port.
        val id = prefs.activeProfileId.first()!!
        assertEquals(standIn.port, auth.getProfile(id)?.port)

        // A new view model fills host and account from the active profile asynchronously, hence
        // the wait.
        val next = viewModel()
        awaitUntil { next.state.value.host == standIn.host }
        assertEquals("admin", next.state.value.account)
    }

    @Test
    fun wrongPasswordShowsDsmErrorAndEmptyFieldIsRefusedBeforeAnyCall() {
        val vm = viewModel()
        assertFalse(vm.signIn(password = "nope"))
        // The server refuses the password with code 400, and no session is opened.
        assertEquals(DSMClient.errorMessage(400), vm.state.value.error)
        assertNull(auth.session.value)

        // With an empty password, login must refuse at once: right after the call isLoading is
        // already false and an error is set, with no server request.
        vm.update { it.copy(password = "") }
        vm.login { }
        assertFalse(vm.state.value.isLoading)
        assertTrue(vm.state.value.error!!.isNotEmpty())
    }

    @Test
    fun quickConnectIdIsResolvedThenSignedIn() {
        // Points QuickConnectResolver at the server's url through a system property, so the id is
        // resolved by DsmStandIn.
        System.setProperty(QuickConnectResolver.SERVER_SETTING, standIn.url)
        val vm = viewModel()
        var done = false
        vm.update { it.copy(useQuickConnect = true, quickConnectId = standIn.quickConnectId, account = "admin", password = "admin123") }
        vm.login { done = true }
        awaitUntil { done }
        // The session must use the host that the QuickConnect id resolved to.
        assertEquals(standIn.host, auth.session.value?.host)
    }

    @Test
    fun logoutEndsTheSession() = runBlocking {
        assertTrue(viewModel().signIn())
        auth.logout()
        assertNull(auth.session.value)
        // Logout must end the session on the server as well, so the same client's next request is
        // refused with code 119.
        assertTrue(standIn.sessions.isEmpty())
        val refused = runCatching { client.request("SYNO.API.Info", 1, "query") }.exceptionOrNull()
        assertEquals(119, (refused as DsmException).code)
    }

    @Test
    fun loginScreenSubmitsToTheNas() {
        var signedIn = false
        val vm = viewModel()
        compose.setContent { LoginScreen(onLoginSuccess = { signedIn = true }, viewModel = vm) }
        compose.onNodeWithText("Địa chỉ NAS (IP hoặc tên miền)").performTextInput(standIn.host)
        compose.onNodeWithText("Cổng").performTextReplacement(standIn.port.toString())
        compose.onNodeWithText("Tài khoản").performTextInput("admin")
        compose.onNodeWithText("Mật khẩu").performTextInput("admin123")
        // The button can sit below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithText("Đăng nhập").performScrollTo().performClick()
        awaitUntil { signedIn }
        // Exactly one session must exist on the server after the screen's login.
        assertEquals(1, standIn.sessions.size)
    }

    @Test
    fun loginScreenPassesAnOpenSessionStraightOn() {
        assertTrue(viewModel().signIn())
        var passedOn = false
        // With a session already open, the screen must call onLoginSuccess without a new login, so
        // the server still holds a single session.
        compose.setContent { LoginScreen(onLoginSuccess = { passedOn = true }, viewModel = viewModel()) }
        awaitUntil { passedOn }
        assertEquals(1, standIn.sessions.size)
    }
}
