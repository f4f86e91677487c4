/*
 * Drives ServicesScreen and ReverseProxyScreen over one ServicesViewModel whose
 * ServicesRepositoryImpl is signed into a per-test DsmStandIn. UI actions are confirmed by reading
 * the same repository back, so a test passes only once the change reached the NAS. Unlike the
 * security screen tests, waitForText here matches whole texts, not substrings.
 */
package com.jaldeza.kvsynology.services

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.ServicesRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.services.ReverseProxyScreen
import com.jaldeza.kvsynology.presentation.services.ServicesScreen
import com.jaldeza.kvsynology.presentation.services.ServicesViewModel
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class ServicesScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()
    private val repository = ServicesRepositoryImpl(signedInClient(standIn), nasAuth())
    /**
     * Built directly on the repository that the assertions also read.
     */
    private val vm = ServicesViewModel(repository)

    @After
    fun stop() = standIn.stop()

    /**
     * Exact text match, polling for up to 10 seconds.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun servicesAreFilteredAndASwitchTurnsSshOff() {
        var drawerOpened = false
        compose.setContent { ServicesScreen(onOpenDrawer = { drawerOpened = true }, viewModel = vm) }
        waitForText("Dịch vụ SMB")
        // Three services start enabled: smb, ftp and ssh.
        compose.onNodeWithText("3 ĐANG CHẠY").assertExists()
        // Tapping the Terminal filter must drop the SMB entry while keeping SSH.
        compose.onNodeWithText("Terminal").performClick()
        compose.waitUntil { compose.onAllNodesWithText("Dịch vụ SMB").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Dịch vụ SSH").assertExists()
        // onNode needs exactly one match, so after filtering only SSH's switch may be toggleable;
        // clicking it turns SSH off.
        compose.onNode(isToggleable()).performClick()
        // Polls the repository until the NAS reports ssh as disabled.
        awaitUntil { runBlocking { repository.getServices() }.none { it.id == "ssh" && it.enabled } }
        compose.onNodeWithContentDescription("Menu").performClick()
        assertTrue(drawerOpened)
    }

    @Test
    fun aRuleAddedInTheDialogReachesTheNas() {
        compose.setContent { ReverseProxyScreen(onOpenDrawer = {}, viewModel = vm) }
        waitForText("Vaultwarden")
        compose.onNodeWithText("HSTS").assertExists()
        // Opens the add-rule dialog.
        compose.onNodeWithContentDescription("Thêm quy tắc").performClick()
        // Text fields are found by label plus the set-text action, so plain Text nodes with the
        // same words are not matched.
        compose.onNode(hasSetTextAction() and hasText("Tên mô tả dịch vụ")).performTextInput("Jellyfin")
        compose.onNode(hasSetTextAction() and hasText("Tên miền (FQDN)")).performTextInput("media.nas.lan")
        compose.onNodeWithText("Thêm").performClick()
        waitForText("Jellyfin")
        val added = runBlocking { repository.getReverseProxyRules() }.first { it.description == "Jellyfin" }
        // Only description and FQDN were typed, so the rest comes from the dialog's defaults: HSTS
        // off, front end on 443, back end on 8080.
        assertFalse(added.frontend.enableHsts)
        assertTrue(added.frontend.port == 443 && added.backend.port == 8080)
    }
}
