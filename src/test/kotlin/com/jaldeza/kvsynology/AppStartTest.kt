/*
 * Runs the whole app through MainActivity against a DsmStandIn that each test starts for itself.
 * Each test signs in through the Vietnamese login form, then checks the drawer, the draggable AI
 * chat bubble or the notification views. Settings live in the activity's preferencesDataStore and
 * outlast one test, so stop puts them back after every test. Results arrive from background calls,
 * so every check waits with awaitUntil instead of asserting at once.
 */
package com.jaldeza.kvsynology

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.first
import com.jaldeza.kvsynology.presentation.i18n.EnStrings
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Started in the constructor, before the compose rule launches the activity, so host and port
     * are ready when signIn types them.
     */
    private val standIn = DsmStandIn().start()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = runBlocking {
        compose.activity.preferencesDataStore.setExperienceMode("beginner")
        compose.activity.preferencesDataStore.setLanguage("vi")
        standIn.stop()
    }

    /**
     * Substring matching lets a text count as shown even when it sits inside a longer label.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Fills the form with DsmStandIn's host, port and the admin account, then sends the click as a
     * semantics action. It then allows up to 30 s for the dashboard to show the NAS model.
     */
    private fun signIn() {
        compose.onNodeWithText("Địa chỉ NAS (IP hoặc tên miền)").performTextReplacement(standIn.host)
        compose.onNodeWithText("Cổng").performTextReplacement(standIn.port.toString())
        compose.onNodeWithText("Tài khoản").performTextReplacement("admin")
        compose.onNodeWithText("Mật khẩu").performTextReplacement("admin123")
        compose.onNodeWithText("Đăng nhập").performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil(30_000) { shows("DS920+") }
    }

    @Test
    fun startsAtLoginAndSignsInToTheDashboardWithTheNasData() {
        assertNotNull(compose.activity.preferencesDataStore)
        compose.onNodeWithText("Đăng nhập").assertExists()
        signIn()
    }

    @Test
    fun drawerFollowsTheExperienceModeAndOpensAScreen() {
        signIn()
        // An entry counts only when a node with that title is also clickable, so plain text
        // elsewhere with the same words is ignored.
        val drawerItem = { title: String -> compose.onAllNodes(hasText(title) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        awaitUntil { drawerItem(ViStrings.files) }
        // Beginner mode lists the files entry but not the firewall one, and switching to advanced
        // must add firewall while the app keeps running.
        assertTrue(!drawerItem(ViStrings.firewall))
        runBlocking { compose.activity.preferencesDataStore.setExperienceMode("advanced") }
        awaitUntil { drawerItem(ViStrings.firewall) }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNode(hasText(ViStrings.firewall) and hasClickAction()).performScrollTo().performClick()
        // The firewall screen loads its rules in the background, hence the longer 20 s wait.
        awaitUntil(20_000) { shows("Web Rule") }
        runBlocking { compose.activity.preferencesDataStore.setLanguage("en") }
        // Switching language must relabel the drawer: the English title appears and the Vietnamese
        // one is gone.
        awaitUntil { drawerItem(EnStrings.firewall) && !drawerItem(ViStrings.firewall) }
    }

    @Test
    fun theBubbleKeepsItsDraggedPositionAndATapOpensTheChat() {
        signIn()
        val prefs = compose.activity.preferencesDataStore
        // Reads the saved vertical position first, because a 100 px upward swipe must store a
        // smaller value.
        val startY = runBlocking { prefs.aiBubbleY.first() }
        val bubble = compose.onNodeWithContentDescription("AI Chat")
        bubble.performTouchInput { swipe(center, center - Offset(0f, 100f)) }
        awaitUntil { runBlocking { prefs.aiBubbleY.first() } < startY }
        // A later drag moves the bubble under the finger too, not only once it ends.
        val top = bubble.fetchSemanticsNode().boundsInRoot.top
        // The finger stays down here, and the node must move at least 30 of the 60 px before up()
        // is sent.
        bubble.performTouchInput { down(center); moveBy(Offset(0f, -60f)) }
        awaitUntil { bubble.fetchSemanticsNode().boundsInRoot.top < top - 30 }
        bubble.performTouchInput { up() }
        compose.onNodeWithContentDescription("AI Chat").performClick()
        // Opening the chat removes every node described as AI Chat, so the bubble is hidden while
        // the chat is open.
        awaitUntil { compose.onAllNodesWithContentDescription("AI Chat").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun notificationsPopupOpensFromTheDashboardAndTheDrawerHeader() {
        signIn()
        // Several nodes share this description, so the first one found is clicked.
        compose.onAllNodesWithContentDescription("Thông báo")[0].performClick()
        awaitUntil { shows("Dung lượng sắp đầy") }
        compose.onNodeWithText(ViStrings.close).performClick()
        awaitUntil { !shows("Dung lượng sắp đầy") }
        compose.onNodeWithContentDescription("Menu").performClick()
        // The drawer header's bell carries an English description even in Vietnamese mode, and it
        // must open the same popup.
        compose.onNodeWithContentDescription("Notifications").performClick()
        awaitUntil { shows("Dung lượng sắp đầy") }
    }

    @Test
    fun theNotificationsScreenBadgesAndPopupShowOneList() {
        signIn()
        // Counts nodes that show the unread count 4. Three appear after sign-in, and all must go
        // once everything is marked read.
        val unreadBadges = { compose.onAllNodesWithText("4").fetchSemanticsNodes().size }
        awaitUntil { unreadBadges() == 3 }
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNode(hasText(ViStrings.notifications) and hasClickAction()).performClick()
        compose.onNodeWithContentDescription("Đánh dấu tất cả đã đọc").performClick()
        awaitUntil { unreadBadges() == 0 }
        compose.onNodeWithContentDescription("Xóa tất cả").performClick()
        awaitUntil { shows("Không có thông báo") }
        // After clearing, the popup must show the same empty list, which gives two empty-list
        // texts: one on the screen and one in the popup.
        compose.onNodeWithContentDescription("Notifications").performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil { compose.onAllNodesWithText("Không có thông báo").fetchSemanticsNodes().size == 2 }
        assertTrue(!shows("Dung lượng sắp đầy"))
    }
}
