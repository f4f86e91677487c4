/*
 * Drives the firewall and traffic Compose screens under Robolectric against a freshly started
 * DsmStandIn, checking that taps in the UI actually change the NAS. One SecurityRepositoryImpl
 * feeds both the screen's view model and the assertions, so a delete or block done through the UI
 * is confirmed by reading the firewall config back directly. The rule chain registers
 * ComponentActivity before the compose rule launches it. The 2000dp-tall qualifier gives the
 * screens room to lay out more of their content at once.
 */
package com.jaldeza.kvsynology.security

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.data.repository.SecurityRepositoryImpl
import com.jaldeza.kvsynology.data.repository.TrafficRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.security.FirewallScreen
import com.jaldeza.kvsynology.presentation.security.SecurityViewModel_Factory
import com.jaldeza.kvsynology.presentation.traffic.TrafficScreen
import com.jaldeza.kvsynology.presentation.traffic.TrafficViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SecurityScreensTest {
    /**
     * Not annotated as a rule on its own: it runs only as the inner link of the chain below, so it
     * starts after the activity is registered.
     */
    private val compose = createComposeRule()

    /** The test activity is not in the app's manifest: register it before the compose rule starts it. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val activity = ComponentName(app, ComponentActivity::class.java)
            // Adds both the activity entry and a MAIN/LAUNCHER filter to Robolectric's package
            // manager, so an intent for ComponentActivity resolves when the compose rule starts
            // it.
            shadowOf(app.packageManager).addActivityIfNotPresent(activity)
            shadowOf(app.packageManager).addIntentFilterForActivity(
                activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }).around(compose)
    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)
    /**
     * The same repository instance is handed to the view model and used for assertions, so reads
     * see what the UI wrote.
     */
    private val security = SecurityRepositoryImpl(client, nasAuth())

    @After
    fun stop() = standIn.stop()

    /**
     * Polls for up to 10 seconds until some node contains the text as a substring; waitUntil
     * throws on timeout, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun firewallShowsRulesAndDeleteReachesTheNas() {
        var drawerOpened = false
        compose.setContent { FirewallScreen(onOpenDrawer = { drawerOpened = true }, viewModel = SecurityViewModel_Factory.newInstance(security)) }
        // The view model loads asynchronously, so the rule list must appear before anything is
        // clicked.
        waitForText("Chặn Telnet")
        compose.onNodeWithText("Đang chạy").assertExists()
        // Clicks the first delete button; the poll below expects this to remove "Web Rule", the
        // first rule in the list.
        compose.onAllNodesWithContentDescription("Xóa").onFirst().performClick()
        // Checks the NAS rather than the UI, so it passes only once the delete has reached the
        // DsmStandIn; each poll blocks the test thread on one repository call.
        compose.waitUntil(10_000) { runBlocking { security.getFirewallConfig() }.rules.none { it.name == "Web Rule" } }
        // Finds the menu button by position: a clickable node whose bottom is within the top 64
        // pixels and whose left edge is under 20, the top-left icon; first() throws if none
        // matches.
        val menu = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().first { it.boundsInRoot.bottom <= 64f && it.boundsInRoot.left < 20f }
        // Matching on the semantics id clicks exactly the node found above.
        compose.onNode(SemanticsMatcher("menu") { it.id == menu.id }).performClick()
        assertTrue(drawerOpened)
    }

    @Test
    fun trafficSearchOpensDetailsAndBlocksTheIp() {
        // The traffic view model also gets the shared security repository, which is how blocking
        // an IP ends up as a firewall rule.
        compose.setContent { TrafficScreen(onOpenDrawer = {}, viewModel = TrafficViewModel_Factory.newInstance(TrafficRepositoryImpl(client, nasAuth()), security)) }
        waitForText("203.113.45.7")
        compose.onNodeWithText("Tìm kiếm").performTextInput("https")
        compose.onNodeWithText("192.168.1.25").assertDoesNotExist()
        // Clicking the row opens its details, where the block button lives.
        compose.onNodeWithText("203.113.45.7").performClick()
        compose.onNodeWithText("Chặn IP").performClick()
        waitForText("Đã chặn 203.113.45.7")
        // The deny rule for the blocked address must now exist on the NAS, not only in the UI
        // message.
        assertTrue(runBlocking { security.getFirewallConfig() }.rules.any { it.sourceIp == "203.113.45.7" && it.policy == "deny" })
    }
}
