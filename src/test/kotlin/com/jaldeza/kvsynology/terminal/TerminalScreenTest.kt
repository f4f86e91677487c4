package com.jaldeza.kvsynology.terminal

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import com.jaldeza.kvsynology.presentation.terminal.TerminalScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn
import stubs.ssh

@RunWith(RobolectricTestRunner::class)
class TerminalScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Started in the initializer, and JUnit makes a new instance for each test, so every test gets
     * its own server on its own free port.
     */
    private val standIn = DsmStandIn().start()

    @After
    fun stop() {
        standIn.ssh.stop()
        standIn.stop()
    }

    @Test
    fun signsInThroughTheDialogAndRunsAQuickCommand() {
        val vm = terminalViewModel(standIn)
        var drawerOpened = false
        compose.setContent { TerminalScreen(onOpenDrawer = { drawerOpened = true }, viewModel = vm) }
        // The dialog appears only after the view model has finished its asynchronous check of SSH,
        // so the test waits for the title instead of asserting at once.
        compose.waitUntil(30_000) { compose.onAllNodesWithText(ViStrings.sshDialogTitle).fetchSemanticsNodes().isNotEmpty() }
        // Matching only inside the dialog keeps the screen's own buttons and fields from matching
        // the same text.
        val connect = compose.onNode(hasText(ViStrings.sshConnectBtn) and hasAnyAncestor(isDialog()))
        // The test relies on the dialog's field order: index 0 takes the password and index 1 the
        // port.
        val fields = compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))

        // Counted in the unmerged tree so that text inside a merged field node is counted as its
        // own node; the count is read before and after the click.
        val labels = { compose.onAllNodesWithText(ViStrings.sshPasswordLabel, useUnmergedTree = true).fetchSemanticsNodes().size }
        val before = labels()
        connect.performClick()
        // Pressing Connect with the password empty must add exactly one more node showing the
        // password label.
        assertEquals(before + 1, labels())

        fields[0].performTextInput("admin123")
        // 70000 is above 65535, so the next Connect must show the port label followed by its valid
        // range instead of connecting.
        fields[1].performTextReplacement("70000")
        connect.performClick()
        compose.onNodeWithText("${ViStrings.sshPortLabel} (1-65535)").assertExists()

        fields[1].performTextReplacement(standIn.ssh.port.toString())
        connect.performClick()
        // The connected state shows account, host and SSH port as one string; a substring match
        // finds it inside a longer line.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("admin@127.0.0.1:${standIn.ssh.port}", substring = true).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("uptime").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("load average", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // A quick command is echoed as a prompt line built from account, host and home folder,
        // ahead of its output.
        compose.onNodeWithText("admin@127.0.0.1:~$ uptime").assertExists()

        // Only the callback's effect is checked: the flag set by onOpenDrawer.
        compose.onNodeWithContentDescription("Menu").performClick()
        assertTrue(drawerOpened)
    }
}
