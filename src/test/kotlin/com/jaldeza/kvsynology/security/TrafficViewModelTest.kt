/*
 * Tests TrafficViewModel, built from a TrafficRepositoryImpl and a SecurityRepositoryImpl sharing
 * one signed-in client, against a per-test DsmStandIn. Reads go through summary() and loaded(),
 * which wait for UiState.Success; one-shot confirmations and errors arrive on the messages flow
 * and are captured by nextMessage(). Sessions are ended through a second client so the tests can
 * check that manual and automatic reloads pick up changes made outside the view model.
 */
package com.jaldeza.kvsynology.security

import android.os.Looper
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.SecurityRepositoryImpl
import com.jaldeza.kvsynology.data.repository.TrafficRepositoryImpl
import com.jaldeza.kvsynology.domain.model.CountryTrafficSummary
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.traffic.TrafficViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DsmStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrafficViewModelTest {
    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)
    private val viewModel = TrafficViewModel_Factory.newInstance(TrafficRepositoryImpl(client, nasAuth()), SecurityRepositoryImpl(client, nasAuth()))

    @After
    fun stop() = standIn.stop()

    /**
     * Null until the state is Success.
     */
    private fun summary() = (viewModel.state.value as? UiState.Success)?.data

    /**
     * Blocks until a summary exists, then returns it; the !! holds because the condition has just
     * been met.
     */
    private fun loaded() = awaitUntil { summary() != null }.let { summary()!! }

    private fun connection(address: String) = loaded().connections.first { it.remoteAddress == address }

    /**
     * Uses a separate signed-in client, so the view model's state does not change until it
     * reloads.
     */
    private fun kickElsewhere(pid: Int) = runBlocking { TrafficRepositoryImpl(signedInClient(standIn), nasAuth()).kickSession(NetworkConnectionItem(pid = pid)) }

    private fun nextMessage(): String {
        var message: String? = null
        // Collects the messages flow on the main scope and keeps only its first emission;
        // awaitUntil then polls until that value arrives.
        MainScope().launch { message = viewModel.messages.first() }
        awaitUntil { message != null }
        return message!!
    }

    @Test
    fun showsSummary() {
        val summary = loaded()
        // The DsmStandIn starts with 4 connections, 2 of them local and 3 inbound.
        assertEquals(listOf(4, 2, 3), listOf(summary.totalConnections, summary.localConnections, summary.inboundConnections))
        assertEquals(1_374_000L, summary.currentInboundSpeed)
        assertEquals(3_182_000L, summary.currentOutboundSpeed)
    }

    @Test
    fun showsTrafficByCountry() {
        // Países are ranked with Việt Nam first at 2 connections, out of 3 countries in total.
        assertEquals(CountryTrafficSummary("Việt Nam", 2), loaded().topCountries.first())
        assertEquals(3, loaded().topCountries.size)
    }

    @Test
    fun showsNetworkInterfaces() {
        assertEquals(listOf("eth0" to "up", "eth1" to "down"), loaded().interfaces.map { it.name to it.status })
    }

    @Test
    fun refreshShowsSessionsEndedElsewhere() {
        loaded()
        // 2103 is the pid of one of the four sessions, so after loadTraffic the total drops from 4
        // to 3.
        kickElsewhere(2103)
        viewModel.loadTraffic()
        awaitUntil { summary()!!.totalConnections == 3 }
    }

    @Test
    fun autoRefreshReloadsEveryFiveSeconds() {
        loaded()
        viewModel.setAutoRefresh(true)
        assertTrue(viewModel.autoRefresh.value)
        kickElsewhere(2104)
        // Advances the Robolectric main looper clock by five seconds so the auto-refresh delay
        // elapses without real waiting; the reload it triggers must then show 3 connections.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitUntil { summary()!!.totalConnections == 3 }
        // Switching off is checked through the autoRefresh flag.
        viewModel.setAutoRefresh(false)
        assertFalse(viewModel.autoRefresh.value)
    }

    @Test
    fun blockingAnIpAddsADenyRule() {
        // blockIp appends a deny rule for all ports whose source is the connection's remote
        // address; it is read back as the last rule.
        viewModel.blockIp(connection("203.113.45.7"))
        assertEquals("Đã chặn 203.113.45.7 bằng quy tắc tường lửa", nextMessage())
        val rule = runBlocking { SecurityRepositoryImpl(client, nasAuth()).getFirewallConfig() }.rules.last()
        assertEquals(listOf("203.113.45.7", "deny", "all"), listOf(rule.sourceIp, rule.policy, rule.ports))
    }

    @Test
    fun kicksSession() {
        // The confirmation names the session's user and address.
        viewModel.kickSession(connection("192.168.1.31"))
        assertEquals("Đã ngắt phiên admin (192.168.1.31)", nextMessage())
        // loaded() returns the current Success state without waiting for a new load, so the
        // session must already be gone when the message is emitted.
        assertTrue(loaded().connections.none { it.remoteAddress == "192.168.1.31" })
    }

    @Test
    fun dsmErrorIsReported() {
        loaded()
        // No session has pid 9999; the refusal with code 101 is reported through messages rather
        // than the screen state.
        viewModel.kickSession(NetworkConnectionItem(pid = 9999))
        assertEquals("Tham số không hợp lệ (101)", nextMessage())
    }
}
