package com.jaldeza.kvsynology.dlstore

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.data.repository.DownloadRepositoryImpl
import com.jaldeza.kvsynology.presentation.download.DownloadScreen
import com.jaldeza.kvsynology.presentation.download.DownloadViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class DownloadScreenTest {
    private val compose = createComposeRule()

    /** The compose rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }.around(compose)
    private val standIn = DsmStandIn().start()

    @After
    fun stop() = standIn.stop()

    @Test
    fun showsTasksPausesOneAndOpensDrawer() {
        val vm = DownloadViewModel_Factory.newInstance(DownloadRepositoryImpl(signedInClient(standIn)))
        var drawerOpened = false
        compose.setContent { DownloadScreen(onOpenDrawer = { drawerOpened = true }, viewModel = vm) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("ubuntu-24.04-desktop-amd64.iso").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Tạm dừng").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Tạm dừng").fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodesWithContentDescription("Tiếp tục").fetchSemanticsNodes().size == 2)
        compose.onNodeWithContentDescription("Menu").performClick()
        assertTrue(drawerOpened)
    }
}
