/*
 * Tests ServicesViewModel's two lists, services and reverse-proxy rules, each exposed as a
 * UiState, against a per-test DsmStandIn that starts with five services (smb, ftp and ssh enabled)
 * and two proxy rules. services() and rules() block until their state is Success and return the
 * data, so they also serve as a wait for the first load. Results are checked either through the
 * view model's reloaded state or through a second repository. The last test shows a lost session
 * surfacing as code 119 in both the rule list state and the message value, and recovering after a
 * new login.
 */
package com.jaldeza.kvsynology.services

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.ServicesRepositoryImpl
import com.jaldeza.kvsynology.domain.model.ReverseProxyBackend
import com.jaldeza.kvsynology.domain.model.ReverseProxyFrontend
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule
import com.jaldeza.kvsynology.domain.model.ServiceItem
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.services.ServicesViewModel
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn
import stubs.ssh

@RunWith(RobolectricTestRunner::class)
class ServicesViewModelTest {
    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)
    private val vm = ServicesViewModel(ServicesRepositoryImpl(client, nasAuth()))

    @After
    fun stop() = standIn.stop()

    /**
     * The cast after the wait throws when the state is Empty or Error, so tests that expect those
     * states poll the state directly.
     */
    private fun services(): List<ServiceItem> {
        awaitUntil { vm.services.value is UiState.Success }
        return (vm.services.value as UiState.Success).data
    }

    private fun rules(): List<ReverseProxyRule> {
        awaitUntil { vm.reverseProxyRules.value is UiState.Success }
        return (vm.reverseProxyRules.value as UiState.Success).data
    }

    private fun service(id: String) = services().first { it.id == id }

    @Test
    fun listsTheServicesOfTheNas() {
        val list = services()
        assertEquals(listOf("smb", "nfs", "afp", "ftp", "ssh"), list.map { it.id })
        assertEquals(listOf("smb", "ftp", "ssh"), list.filter { it.enabled }.map { it.id })
        // The ssh port must match the one the DsmStandIn exposes as standIn.ssh.
        assertEquals(standIn.ssh.port, service("ssh").port)
    }

    @Test
    fun turningAServiceOnShowsItRunning() {
        services()
        vm.toggleService("nfs", true)
        // The id is in togglingIds right after the call, while the request is still running, and
        // leaves it when the request is done.
        assertEquals(setOf("nfs"), vm.togglingIds.value)
        awaitUntil { vm.togglingIds.value.isEmpty() }
        assertTrue(service("nfs").enabled)
    }

    @Test
    fun savingAPortChangesIt() {
        // No wait for the first load is needed: service() waits for Success on every poll of the
        // outer awaitUntil.
        vm.saveServicePort("ssh", "2222")
        awaitUntil { service("ssh").port == 2222 }
    }

    @Test
    fun aPortOutsideOneTo65535IsRefused() {
        services()
        // 70000 is outside 1..65535, so the view model refuses it with a message before any
        // request; a fresh repository shows the NAS port unchanged.
        vm.saveServicePort("ssh", "70000")
        assertEquals("Cổng không hợp lệ (1-65535)", vm.message.value)
        assertEquals(standIn.ssh.port, runBlocking { ServicesRepositoryImpl(client, nasAuth()).getServices() }.first { it.id == "ssh" }.port)
    }

    @Test
    fun refreshShowsChangesMadeElsewhere() {
        services()
        rules()
        // A second repository with its own signed-in client changes the NAS behind the view
        // model's back.
        val other = ServicesRepositoryImpl(signedInClient(standIn), nasAuth())
        runBlocking {
            other.toggleService("afp", true)
            other.deleteReverseProxyRule(rules().first().uuid)
        }
        vm.loadData()
        // Only after loadData() does the view model show afp enabled and one rule left out of two.
        awaitUntil { service("afp").enabled && rules().size == 1 }
    }

    @Test
    fun listsReverseProxyRules() {
        val vault = rules().first { it.description == "Vaultwarden" }
        assertEquals("vault.nas.lan", vault.frontend.fqdn)
        assertTrue(vault.frontend.enableHsts && vault.frontend.enableHttp2)
        assertEquals(8080, vault.backend.port)
    }

    @Test
    fun addingARuleListsIt() {
        rules()
        vm.addReverseProxyRule(
            ReverseProxyRule(
                uuid = "new",
                description = "Jellyfin",
                frontend = ReverseProxyFrontend(protocol = 1, fqdn = "media.nas.lan", port = 443, enableHsts = true),
                backend = ReverseProxyBackend(protocol = 0, fqdn = "localhost", port = 8096),
            ),
        )
        // The new rule must come back with its back-end port 8096 and HSTS on.
        awaitUntil { rules().any { it.description == "Jellyfin" } }
        val added = rules().first { it.description == "Jellyfin" }
        assertEquals(8096, added.backend.port)
        assertTrue(added.frontend.enableHsts)
    }

    @Test
    fun editingARuleKeepsItsUuidAndTimeout() {
        val adguard = rules().first { it.description == "AdGuard" }
        // copy() keeps every other field, so the saved rule must still carry AdGuard's uuid and
        // its connect timeout of 120.
        vm.updateReverseProxyRule(adguard.copy(description = "AdGuard Home"))
        awaitUntil { rules().any { it.description == "AdGuard Home" } }
        val edited = rules().first { it.description == "AdGuard Home" }
        assertEquals(adguard.uuid, edited.uuid)
        assertEquals(120, edited.proxyConnectTimeout)
    }

    @Test
    fun deletingEveryRuleLeavesTheEmptyState() {
        // Deletes the two rules one after the other; after the last one, the state is
        // UiState.Empty rather than a Success with an empty list, so rules() cannot be used for
        // the final wait.
        vm.deleteReverseProxyRule(rules()[0].uuid)
        awaitUntil { rules().size == 1 }
        vm.deleteReverseProxyRule(rules()[0].uuid)
        awaitUntil { vm.reverseProxyRules.value == UiState.Empty }
    }

    @Test
    fun aDsmErrorIsShownAndRetryLoadsAgain() {
        rules()
        // Clearing the DsmStandIn's sessions invalidates the client's session, so every following
        // call is refused with code 119.
        standIn.sessions.clear()
        vm.loadData()
        awaitUntil { vm.reverseProxyRules.value is UiState.Error }
        assertEquals("Phiên đăng nhập không hợp lệ, hãy đăng nhập lại (119)", (vm.reverseProxyRules.value as UiState.Error).message)
        // Failures of toggleService are reported through vm.message rather than the list states.
        vm.toggleService("nfs", true)
        awaitUntil { vm.message.value != null }
        assertTrue(vm.message.value!!.endsWith("(119)"))
        // Logging the same client in again restores a session, and the next load shows both rules
        // again.
        runBlocking { client.login(standIn.host, standIn.port, false, "admin", "admin123") }
        vm.loadData()
        assertEquals(2, rules().size)
    }
}
