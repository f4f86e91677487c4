/*
 * Checks demo sign-in, where the app shows DemoData instead of a NAS. Through MainActivity it
 * enters and leaves demo mode and reads the demoMode preference each time. With view models built
 * by hand over a demo session, it checks that screens read the sample set and that changes are
 * refused with DemoData.UNAVAILABLE.
 */
package com.jaldeza.kvsynology

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.remote.ssh.SshClient
import com.jaldeza.kvsynology.data.repository.DemoData
import com.jaldeza.kvsynology.data.repository.FileStationRepositoryImpl
import com.jaldeza.kvsynology.presentation.files.FileStationViewModel_Factory
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import com.jaldeza.kvsynology.presentation.terminal.SshStatus
import com.jaldeza.kvsynology.presentation.terminal.TerminalViewModel_Factory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DemoModeTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun demoSignInShowsTheSampleNasAndLogoutLeavesDemoMode() {
        val prefs = compose.activity.preferencesDataStore
        // The demo entry sits low on the login screen, so it is scrolled into view before the
        // click.
        compose.onNodeWithText(ViStrings.demoMode).performScrollTo().performClick()
        // The dashboard must show the model from DemoData.systemInfo, with no server involved.
        awaitUntil { shows(DemoData.systemInfo.model) }
        assertTrue(runBlocking { prefs.demoMode.first() })
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNode(hasText(ViStrings.settings) and hasClickAction()).performScrollTo().performClick()
        awaitUntil { shows(ViStrings.languageSetting) }
        // Settings is a scrollable list. Scrolling to the demo row and then to logout brings the
        // logout row into composition before the click.
        val settings = compose.onNode(hasScrollToNodeAction())
        settings.performScrollToNode(hasText(ViStrings.demoMode))
        settings.performScrollToNode(hasText(ViStrings.logout))
        compose.onNodeWithText(ViStrings.logout).performClick()
        // The first click opens a confirmation whose button repeats the logout label, and onLast
        // picks that later node.
        compose.onAllNodesWithText(ViStrings.logout).onLast().performClick()
        awaitUntil { shows("Đăng nhập") }
        // Logging out must also clear the demoMode preference.
        assertFalse(runBlocking { prefs.demoMode.first() })
    }

    @Test
    fun screensAnswerFromTheSampleSetAndRefuseChanges() {
        // loginDemo on a fresh nasAuth gives a demo session. The DSMClient passed below is never
        // signed in, so any data must come from the sample set.
        val auth = nasAuth().apply { loginDemo() }
        val files = FileStationViewModel_Factory.newInstance(FileStationRepositoryImpl(DSMClient(), auth))
        awaitUntil { files.items.value.isNotEmpty() }
        // The sample file list holds exactly these two folders, in this order.
        assertEquals(listOf("home", "photo"), files.items.value.map { it.name })
        var shown: String? = null
        // Collection starts before deleteItem, so the message that deleteItem emits is not missed.
        files.viewModelScope.launch { shown = files.messages.first() }
        files.deleteItem(files.items.value.first())
        awaitUntil { shown != null }
        // A delete in demo mode is refused with DemoData.UNAVAILABLE.
        assertEquals(DemoData.UNAVAILABLE, shown)
        val terminal = TerminalViewModel_Factory.newInstance(DSMClient(), SshClient(), auth)
        // Under a demo session the terminal settles on the Demo status.
        awaitUntil { terminal.status.value == SshStatus.Demo }
    }
}
