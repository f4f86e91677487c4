/*
 * Drives DockerScreen and PackageScreen through the Compose test rule against a signed-in
 * DsmStandIn server. Tests click through tabs, dialogs and toggles, then check the server's state
 * with fresh repository calls. Two ordered rules make this work: the first registers
 * ComponentActivity with Robolectric's package manager, and the compose rule after it launches
 * that activity. Each test builds its view model with the generated factory and hands it to the
 * screen. Tests use waitFor because loading finishes off the test thread.
 */
package com.jaldeza.kvsynology.docker

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.data.repository.DockerRepositoryImpl
import com.jaldeza.kvsynology.data.repository.PackageRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.docker.DockerScreen
import com.jaldeza.kvsynology.presentation.docker.DockerViewModel_Factory
import com.jaldeza.kvsynology.presentation.packages.PackageScreen
import com.jaldeza.kvsynology.presentation.packages.PackageViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class DockerScreenTest {
    /** The compose rule's host activity, which the app's manifest does not list. */
    @get:Rule(order = 0)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // addActivityIfNotPresent leaves an existing entry as it is, so the registration only
            // adds what is missing.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    /**
     * Order 1 makes this rule start after hostActivity, because createComposeRule launches
     * ComponentActivity and needs it registered first.
     */
    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)

    @After
    fun stop() = standIn.stop()

    /**
     * Polls until some node matches (present = true) or none does (present = false), and fails
     * after WAIT milliseconds. The false form lets a test wait for a row to disappear.
     */
    private fun waitFor(matcher: SemanticsMatcher, present: Boolean = true) =
        compose.waitUntil(WAIT) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present }

    private companion object {
        /**
         * Thirty seconds, in milliseconds, shared by every wait in the class.
         */
        const val WAIT = 30_000L
    }

    @Test
    fun dockerScreenListsTabsAndDeletesBehindItsDialog() {
        var drawerOpened = false
        val vm = DockerViewModel_Factory.newInstance(DockerRepositoryImpl(client, nasAuth()), PackageRepositoryImpl(client, nasAuth()))
        compose.setContent { DockerScreen(onOpenDrawer = { drawerOpened = true }, viewModel = vm) }
        waitFor(hasText("nginx-proxy"))
        compose.onNodeWithText("Container Manager 24.0.2-1535").assertExists()

        compose.onNodeWithText("Projects").performClick()
        waitFor(hasText("immich"))
        compose.onNodeWithText("Containers").performClick()

        // The first delete icon belongs to nginx-proxy, the first container listed. The click only
        // opens the confirm dialog, and deletion happens on "Xóa".
        compose.onAllNodesWithContentDescription("Xóa container")[0].performClick()
        compose.onNodeWithText("Xóa container?").assertExists()
        compose.onNodeWithText("Xóa").performClick()
        // After the row leaves the screen, the server is asked directly, so both the UI and
        // DsmStandIn's own state are checked.
        waitFor(hasText("nginx-proxy"), present = false)
        assertTrue(runBlocking { DockerRepositoryImpl(client, nasAuth()).getContainers() }.none { it.name == "nginx-proxy" })

        // The drawer callback is a plain lambda, so the click must have set drawerOpened by the
        // time the assertion runs.
        compose.onNodeWithContentDescription("Open Menu").performClick()
        assertTrue(drawerOpened)
    }

    @Test
    fun detailDialogsCopyTheIdAndShowTheYaml() {
        val vm = DockerViewModel_Factory.newInstance(DockerRepositoryImpl(client, nasAuth()), PackageRepositoryImpl(client, nasAuth()))
        compose.setContent { DockerScreen(onOpenDrawer = {}, viewModel = vm) }
        waitFor(hasText("nginx-proxy"))

        // Opens the details of the first container, whose log text arrives from the server; hence
        // the wait with substring matching.
        compose.onAllNodesWithText("Nhật ký & Chi tiết")[0].performClick()
        waitFor(hasText("nginx-proxy: started", substring = true))
        compose.onNodeWithContentDescription("Sao chép ID").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // The copy button must put the first container's id, as the repository lists it, on the
        // system clipboard.
        val id = runBlocking { DockerRepositoryImpl(client, nasAuth()).getContainers() }.first().id
        assertEquals(id, clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        compose.onNodeWithText("Đóng").performClick()

        // On the Projects tab, "Chi tiết" opens a project's details, which must include the
        // immich-server service from its YAML.
        compose.onNodeWithText("Projects").performClick()
        compose.onAllNodesWithText("Chi tiết")[0].performClick()
        compose.onNodeWithText("immich-server:", substring = true).assertExists()
    }

    @Test
    fun packageScreenStartsAPackageAndOpensDocker() {
        val opened = mutableListOf<String>()
        val vm = PackageViewModel_Factory.newInstance(PackageRepositoryImpl(client, nasAuth()))
        compose.setContent { PackageScreen(onOpenDrawer = { opened += "drawer" }, onNavigateToDocker = { opened += "docker" }, viewModel = vm) }
        waitFor(hasText("Synology Photos"))

        // Index 2 is taken as the Synology Photos switch. The index depends on the package order
        // the server returns and on every other toggleable node on the screen.
        compose.onAllNodes(isToggleable())[2].performClick()
        // The wait polls the server, not the screen, so it ends only once DsmStandIn reports the
        // package as running.
        compose.waitUntil(WAIT) {
            runBlocking { PackageRepositoryImpl(client, nasAuth()).getPackages() }.first { it.id == "SynologyPhotos" }.isRunning
        }
        compose.onAllNodesWithContentDescription("Mở trong Docker")[0].performClick()
        compose.onNodeWithContentDescription("Menu").performClick()
        // Comparing lists proves the Docker link fired before the drawer button, each exactly
        // once.
        assertEquals(listOf("docker", "drawer"), opened)
    }
}
