/*
 * Renders DownloadScreen over a view model bound to a signed-in DsmStandIn. It checks that tasks
 * load, that pausing the one running task turns its pause button into a resume button, and that
 * the menu icon calls onOpenDrawer.
 */
package com.jaldeza.kvsynology.dlstore

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.jaldeza.kvsynology.data.repository.DownloadRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.download.DownloadScreen
import com.jaldeza.kvsynology.presentation.download.DownloadViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun showsTasksPausesOneAndOpensDrawer() {
        val vm = DownloadViewModel_Factory.newInstance(DownloadRepositoryImpl(signedInClient(standIn), nasAuth()))
        var drawerOpened = false
        compose.setContent { DownloadScreen(onOpenDrawer = { drawerOpened = true }, viewModel = vm) }
        // Waits for a known task title, since tasks load in the background.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("ubuntu-24.04-desktop-amd64.iso").fetchSemanticsNodes().isNotEmpty() }
        // Only one task shows a pause button, so this lookup finds a single node.
        compose.onNodeWithContentDescription("Tạm dừng").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Tạm dừng").fetchSemanticsNodes().isEmpty() }
        // Two resume buttons remain: one for the task just paused and one for the task that was
        // already paused.
        assertTrue(compose.onAllNodesWithContentDescription("Tiếp tục").fetchSemanticsNodes().size == 2)
        compose.onNodeWithContentDescription("Menu").performClick()
        assertTrue(drawerOpened)
    }
}
