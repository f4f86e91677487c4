/*
 * Tests SnmpViewModel with a real SnmpRepositoryImpl against an SnmpStandIn listening on a local
 * UDP port. Devices added through addDevice are queried: one that answers reports its sysName and
 * sysDescr, one that stays silent is marked unreachable, and blank input is refused before
 * anything is stored.
 */
package com.jaldeza.kvsynology.terminal

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.SnmpRepositoryImpl
import com.jaldeza.kvsynology.domain.model.SnmpDevice
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.snmp.SnmpViewModel
import com.jaldeza.kvsynology.presentation.snmp.SnmpViewModel_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.SnmpStandIn
import java.net.DatagramSocket
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class SnmpViewModelTest {
    private val device = SnmpStandIn().start()
    /**
     * The view model starts with a Success state holding an empty device list.
     */
    private val vm = SnmpViewModel_Factory.newInstance(SnmpRepositoryImpl())

    @After
    fun stop() = device.stop()

    private fun SnmpViewModel.devices(): List<SnmpDevice> = (state.value as UiState.Success).data

    @Test
    fun addedDeviceAnswersItsSystemGroup() {
        awaitUntil { vm.state.value is UiState.Success }
        // The address is given as host:port, using the SnmpStandIn's port.
        vm.addDevice("Switch lõi", "127.0.0.1:${device.port}", "public")
        awaitUntil { vm.devices().isNotEmpty() }
        val answered = vm.devices().single()
        // The SnmpStandIn answers with the local host name, and the first word of sysDescr is the
        // OS name.
        assertEquals(InetAddress.getLocalHost().hostName, answered.sysName)
        assertEquals(System.getProperty("os.name"), answered.sysDescr?.substringBefore(' '))
    }

    @Test
    fun deviceThatDoesNotAnswerIsUnreachable() {
        // Binds a UDP socket to a free port and closes it at once, so nothing listens there; the
        // device must come back unreachable with no sysUpTime.
        val closedPort = DatagramSocket(0).use { it.localPort }
        vm.addDevice("Router", "127.0.0.1:$closedPort", "public")
        awaitUntil { (vm.state.value as? UiState.Success)?.data?.isNotEmpty() == true }
        assertFalse(vm.devices().single().reachable)
        assertNull(vm.devices().single().sysUpTime)
    }

    @Test
    fun emptyNameOrAddressIsRefused() {
        // A blank name or empty address makes addDevice return false, and the list stays empty.
        assertFalse(vm.addDevice(" ", "127.0.0.1:${device.port}", "public"))
        assertFalse(vm.addDevice("Switch", "", "public"))
        awaitUntil { vm.state.value is UiState.Success }
        assertEquals(emptyList<SnmpDevice>(), vm.devices())
    }
}
