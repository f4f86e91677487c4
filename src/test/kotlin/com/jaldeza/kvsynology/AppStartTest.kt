package com.jaldeza.kvsynology

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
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
    private val standIn = DsmStandIn().start()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = runBlocking {
        compose.activity.preferencesDataStore.setExperienceMode("beginner")
        standIn.stop()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun signIn() {
        compose.onNodeWithText("Địa chỉ NAS (IP hoặc tên miền)").performTextReplacement(standIn.host)
        compose.onNodeWithText("Cổng").performTextReplacement(standIn.port.toString())
        compose.onNodeWithText("Tài khoản").performTextReplacement("admin")
        compose.onNodeWithText("Mật khẩu").performTextReplacement("admin123")
        compose.onNodeWithText("Đăng nhập").performScrollTo().performClick()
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
        val drawerItem = { title: String -> compose.onAllNodes(hasText(title) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        awaitUntil { drawerItem(ViStrings.files) }
        assertTrue(!drawerItem(ViStrings.firewall))
        runBlocking { compose.activity.preferencesDataStore.setExperienceMode("advanced") }
        awaitUntil { drawerItem(ViStrings.firewall) }
        compose.onNode(hasText(ViStrings.firewall) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        awaitUntil(20_000) { shows("Web Rule") }
    }
}
