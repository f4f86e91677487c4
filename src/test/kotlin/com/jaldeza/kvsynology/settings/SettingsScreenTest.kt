/*
 * Compose tests for the settings screen, the notifications screen and the notifications popup,
 * each against a per-test DsmStandIn. The settings test wraps the screen in LocalAppStrings chosen
 * from the view model's language, so switching language recomposes every text. Preferences live in
 * the app's AppPreferencesDataStore on the application context, so stop() writes the defaults back
 * before shutting the server down, keeping the next test in Vietnamese.
 */
package com.jaldeza.kvsynology.settings

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jaldeza.kvsynology.BuildConfig
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.NotificationsRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.i18n.appStringsFor
import com.jaldeza.kvsynology.presentation.notifications.NotificationsPopup
import com.jaldeza.kvsynology.presentation.notifications.NotificationsScreen
import com.jaldeza.kvsynology.presentation.notifications.NotificationsViewModel
import com.jaldeza.kvsynology.presentation.settings.SettingsScreen
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()

    @After
    fun stop() {
        // Resets first, because the data store is not tied to the test instance and its values
        // would carry into the next test.
        resetSettings()
        standIn.stop()
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun settingsShowSessionSwitchLanguageAndLogOut() {
        // Logs in through AuthRepositoryImpl with its own client before the view model is built.
        val vm = signedInSettings(standIn)
        var route = ""
        compose.setContent {
            // Collecting the language inside composition makes the provided strings change as soon
            // as the language changes.
            CompositionLocalProvider(LocalAppStrings provides appStringsFor(vm.language.collectAsState().value)) {
                SettingsScreen(onOpenDrawer = {}, onNavigate = { route = it }, viewModel = vm)
            }
        }
        // Substring match, since the label also carries the host.
        waitForText("Đã kết nối: ${standIn.host}")
        // After picking English, labels such as "Settings" must appear.
        compose.onNodeWithText("English").performClick()
        waitForText("Settings")
        compose.onNodeWithText("Xem nhật ký thay đổi").performClick()
        // The changelog dialog must show the build's VERSION_NAME.
        compose.onNodeWithText(BuildConfig.VERSION_NAME).assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithText("Log out").performClick()
        // Two "Log out" nodes exist after the first click; this one is the button inside the
        // confirmation dialog.
        compose.onNode(hasText("Log out") and hasAnyAncestor(isDialog())).performClick()
        // onNavigate is called asynchronously once logout finishes; the route must be "login" and
        // the DsmStandIn must hold no sessions.
        awaitUntil { route.isNotEmpty() }
        assertEquals("login", route)
        assertTrue(standIn.sessions.isEmpty())
    }

    @Test
    fun notificationsScreenShowsTheListAndClearsIt() {
        val vm = NotificationsViewModel(NotificationsRepositoryImpl(signedInClient(standIn), nasAuth()))
        compose.setContent { NotificationsScreen(onOpenDrawer = {}, viewModel = vm) }
        waitForText("Ổ đĩa lỗi")
        // Clearing all notifications must lead to the empty-state text.
        compose.onNodeWithContentDescription("Xóa tất cả").performClick()
        waitForText("Không có thông báo")
    }

    @Test
    fun popupListsTheNotificationsUntilDismissed() {
        val vm = NotificationsViewModel(NotificationsRepositoryImpl(signedInClient(standIn), nasAuth()))
        // Snapshot state, so setting it to false removes the popup on the next recomposition.
        var open by mutableStateOf(true)
        // The popup gets the view model's current list and a dismiss callback that closes it.
        compose.setContent { if (open) NotificationsPopup(vm.notifications.collectAsState().value) { open = false } }
        waitForText("Dung lượng sắp đầy")
        compose.onNodeWithText("Đóng").performClick()
        // After "Đóng", the popup and its items must be gone.
        compose.onNodeWithText("Dung lượng sắp đầy").assertDoesNotExist()
    }
}
