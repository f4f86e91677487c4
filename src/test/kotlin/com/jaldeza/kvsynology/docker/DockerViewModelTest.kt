/*
 * Exercises DockerViewModel against a signed-in DsmStandIn server. The view model loads
 * containers, projects, images and the Container Manager package into one DockerContent, and each
 * action is followed by a reload. The after helper waits for the first Success, runs an action,
 * then polls until the reloaded content satisfies a predicate, so tests never read a half-finished
 * state. Containers are named by name and projects by id. Server errors reach uiState as
 * DSMClient.errorMessage text.
 */
package com.jaldeza.kvsynology.docker

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.DockerRepositoryImpl
import com.jaldeza.kvsynology.data.repository.PackageRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.docker.DockerContent
import com.jaldeza.kvsynology.presentation.docker.DockerViewModel
import com.jaldeza.kvsynology.presentation.docker.DockerViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class DockerViewModelTest {
    private val standIn = DsmStandIn().start()
    private val client: DSMClient = signedInClient(standIn)
    private val vm: DockerViewModel = DockerViewModel_Factory.newInstance(DockerRepositoryImpl(client, nasAuth()), PackageRepositoryImpl(client, nasAuth()))

    @After
    fun stop() = standIn.stop()

    /**
     * The hard cast throws if the state is not Success, so call this only after a wait for
     * Success.
     */
    private fun content(): DockerContent = (vm.uiState.value as UiState.Success).data

    /** Waits for the reload that follows an action to show [done]. */
    private fun after(action: () -> Unit, done: (DockerContent) -> Boolean) {
        // Without this first wait, an action could race the initial load and the predicate could
        // run on missing data.
        awaitUntil { vm.uiState.value is UiState.Success }
        action()
        // The safe cast lets the poll pass over Loading or Error states without throwing while the
        // reload runs.
        awaitUntil { (vm.uiState.value as? UiState.Success)?.data?.let(done) == true }
    }

    @Test
    fun loadsContainersProjectsImagesAndTheContainerManagerPackage() {
        awaitUntil { vm.uiState.value is UiState.Success }
        val data = content()
        assertEquals(listOf("nginx-proxy", "homeassistant", "pihole"), data.containers.map { it.name })
        val immich = data.projects.first { it.name == "immich" }
        assertTrue(immich.isRunning)
        assertTrue(immich.yamlContent.contains("immich-server:"))
        assertEquals(listOf("running", "running", "running"), immich.services.map { it.status })
        // Only the fourth image, in the order the server lists them, is unused by any container.
        assertEquals(listOf(true, true, true, false), data.images.map { it.inUse })
        assertEquals("Container Manager", data.containerManager?.name)
    }

    @Test
    fun startsStopsAndRestartsAContainer() {
        // pihole starts stopped and nginx-proxy starts running, so each step flips a known state.
        after({ vm.toggleContainer("pihole", "start") }) { d -> d.containers.first { it.name == "pihole" }.isRunning }
        after({ vm.toggleContainer("nginx-proxy", "stop") }) { d -> !d.containers.first { it.name == "nginx-proxy" }.isRunning }
        after({ vm.toggleContainer("nginx-proxy", "restart") }) { d -> d.containers.first { it.name == "nginx-proxy" }.isRunning }
        // getContainerLogs suspends, hence runBlocking. The last log line must record the restart
        // just made.
        val logs = runBlocking { vm.getContainerLogs("nginx-proxy") }
        assertTrue(logs.last().endsWith("nginx-proxy: restart"))
    }

    @Test
    fun deletesAContainer() {
        after({ vm.deleteContainer("pihole") }) { d -> d.containers.none { it.name == "pihole" } }
    }

    @Test
    fun startsAndStopsAComposeProject() {
        awaitUntil { vm.uiState.value is UiState.Success }
        // Projects are addressed by id, so gitea's id is read from the loaded content first.
        val gitea = content().projects.first { it.name == "gitea" }
        // A start counts as done only when the project and every one of its services report
        // running.
        after({ vm.toggleProject(gitea.id, "start") }) { d ->
            d.projects.first { it.id == gitea.id }.let { p -> p.isRunning && p.services.all { it.status == "running" } }
        }
        after({ vm.toggleProject(gitea.id, "stop") }) { d -> !d.projects.first { it.id == gitea.id }.isRunning }
    }

    @Test
    fun deletesAnImage() {
        awaitUntil { vm.uiState.value is UiState.Success }
        val redis = content().images.first { it.repository == "redis" }
        assertEquals("7-alpine", redis.tag)
        after({ vm.deleteImage(redis) }) { d -> d.images.none { it.repository == "redis" } }
    }

    @Test
    fun logsOfAMissingContainerShowDsmsError() {
        // No wait for the first load is needed. The failed lookup comes back as a single log line
        // holding the error text, not as an exception.
        assertEquals(listOf(DSMClient.errorMessage(101)), runBlocking { vm.getContainerLogs("gone") })
    }

    @Test
    fun anExpiredSessionShowsDsmsMessage() {
        awaitUntil { vm.uiState.value is UiState.Success }
        // Clearing sessions after the load makes the action's request fail, and the view model
        // replaces its content with Error.
        standIn.sessions.clear()
        vm.toggleContainer("pihole", "start")
        awaitUntil { vm.uiState.value is UiState.Error }
        assertEquals(DSMClient.errorMessage(119), (vm.uiState.value as UiState.Error).message)
    }
}
