/*
 * Renders the monitor, dashboard and AI chat composables with view models built over a signed-in
 * DsmStandIn, and drives them by text, content description and text input. On-screen order is
 * checked by comparing each node's unclipped top in root. Confirmed actions are checked through
 * their effect on DsmStandIn's system state, such as its process list and boot count.
 */
package com.jaldeza.kvsynology.dash

import android.content.Context
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SystemRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.ai.AiChatBottomSheet
import com.jaldeza.kvsynology.presentation.ai.AiChatViewModel_Factory
import com.jaldeza.kvsynology.presentation.dashboard.DashboardScreen
import com.jaldeza.kvsynology.presentation.dashboard.DashboardViewModel_Factory
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import com.jaldeza.kvsynology.presentation.monitor.MonitorScreen
import com.jaldeza.kvsynology.presentation.monitor.ResourceMonitorViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.DsmStandIn
import stubs.system

/**
 * The 2000 dp tall window gives long lists room to lay out all their rows, so text lookups and
 * position comparisons find them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ScreensTest {
    @get:Rule
    val compose = createComposeRule()


    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)
    private val strings = ViStrings

    @After
    fun stop() = standIn.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Unclipped bounds give a row's position even when a parent clips it, so two rows can be
     * ordered by their tops.
     */
    private fun top(text: String) = compose.onNodeWithText(text).getUnclippedBoundsInRoot().top

    private fun showMonitor() {
        val vm = ResourceMonitorViewModel_Factory.newInstance(SystemRepositoryImpl(client, nasAuth()))
        compose.setContent { MonitorScreen(onOpenDrawer = {}, viewModel = vm) }
        // Waits for the list to load, using a row that is present before any filter applies.
        compose.waitUntil(10_000) { shown("nginx") }
    }

    @Test
    fun monitorFiltersSortsAndSearchesTheProcesses() {
        showMonitor()
        // The high-CPU filter must hide the light process and keep the busy one.
        compose.onNodeWithText(strings.highCpu).performClick()
        compose.waitUntil { !shown("nginx") }
        assertTrue(shown("ffmpeg"))

        // The system-processes filter drops the process the high-CPU filter kept and shows the two
        // system ones.
        compose.onNodeWithText(strings.systemProcs).performClick()
        compose.waitUntil { !shown("ffmpeg") }
        assertTrue(shown("dockerd") && shown("smbd"))

        // The first click on the name header orders names from last to first. The header then
        // shows an arrow, and clicking it again orders them first to last.
        compose.onNodeWithText("Tên").performClick()
        // waitForIdle lets the reordered rows lay out before their positions are read.
        compose.waitForIdle()
        assertTrue(top("smbd") < top("dockerd"))
        compose.onNodeWithText("Tên ↓").performClick()
        compose.waitForIdle()
        assertTrue(top("dockerd") < top("smbd"))

        compose.onNodeWithText(strings.all).performClick()
        // Back on all processes, typing a number into the search field narrows the list to the
        // matching process.
        compose.onNode(hasSetTextAction()).performTextInput("3120")
        compose.waitUntil { !shown("dockerd") }
        assertTrue(shown("postgres"))
    }

    @Test
    fun monitorKillsAProcessAfterConfirming() {
        showMonitor()
        // Searching for pid 1204 leaves only that process, so the kill icon found below is unique.
        compose.onNode(hasSetTextAction()).performTextInput("1204")
        compose.waitUntil { !shown("dockerd") }
        compose.onNodeWithContentDescription(strings.killProcess).performClick()
        // The confirmation button repeats the kill label. Clicking it sends the kill, after which
        // the list shows its empty message and DsmStandIn no longer has pid 1204.
        compose.onNodeWithText(strings.killProcess).performClick()
        compose.waitUntil(10_000) { shown("Không có tiến trình phù hợp") }
        assertTrue(standIn.system.processes.none { it.pid == 1204 })
    }

    @Test
    fun dashboardShowsTheNasAndRebootsAfterConfirming() {
        val vm = DashboardViewModel_Factory.newInstance(SystemRepositoryImpl(client, nasAuth()))
        // The other callbacks do nothing and the unread count is a fixed 4, so only vm supplies
        // NAS data.
        compose.setContent { DashboardScreen({}, unreadNotifCount = 4, {}, {}, viewModel = vm) }
        compose.waitUntil(10_000) { shown("DS920+") && shown("ffmpeg") }
        compose.onNodeWithContentDescription("Khởi động lại").performClick()
        compose.onNodeWithText("Khởi động lại").performClick()
        // The icon's description and the dialog's confirm text are the same words. A boot count of
        // 2 shows the reboot reached DsmStandIn.
        compose.waitUntil(10_000) { standIn.system.boots == 2 }
    }

    @Test
    fun aiSuggestionIsSentAndAnswered() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val vm = AiChatViewModel_Factory.newInstance(SystemRepositoryImpl(client, nasAuth()), AuthRepositoryImpl(client, db.nasProfileDao()))
        compose.setContent { AiChatBottomSheet(viewModel = vm, onDismiss = {}) }
        // The first suggestion is sent as if typed, and the expected answer is the CPU reply built
        // from DsmStandIn's load.
        compose.onNodeWithText(vm.suggestions[0]).performClick()
        compose.waitUntil(10_000) { shown("CPU đang dùng ${standIn.system.cpu}%.") }
        assertEquals(2, vm.messages.value.size)
        // This database is local to the test, so it is closed here, while stop only shuts
        // DsmStandIn down.
        db.close()
    }
}
