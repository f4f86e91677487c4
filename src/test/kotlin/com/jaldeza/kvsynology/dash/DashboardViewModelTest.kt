/*
 * Tests the dashboard and resource monitor view models over one SystemRepositoryImpl bound to a
 * signed-in DsmStandIn. Data surfaces as UiState values and actions surface as one-shot messages.
 * Each test either polls with awaitUntil or collects the message flow in the view model's own
 * scope, started before the action that emits.
 */
package com.jaldeza.kvsynology.dash

import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.SystemRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.dashboard.DashboardViewModel_Factory
import com.jaldeza.kvsynology.presentation.monitor.ResourceMonitorViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn
import stubs.system

@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val standIn = DsmStandIn().start()
    private val repository = SystemRepositoryImpl(signedInClient(standIn), nasAuth())

    @After
    fun stop() = standIn.stop()

    @Test
    fun showsSystemInfoCpuHistoryAndBusiestProcesses() {
        val vm = DashboardViewModel_Factory.newInstance(repository)
        awaitUntil {
            vm.systemInfoState.value is UiState.Success && vm.processesState.value is UiState.Success &&
                vm.history.value.isNotEmpty()
        }
        assertEquals("DS920+", (vm.systemInfoState.value as UiState.Success).data.model)
        // The newest history point must carry DsmStandIn's CPU figure exactly, converted to
        // Double.
        assertEquals(standIn.system.cpu.toDouble(), vm.history.value.last().cpuPercent, 0.0)
        val processes = (vm.processesState.value as UiState.Success).data
        // The view model orders processes so that these two come first, and lists five processes
        // in all.
        assertEquals(listOf("ffmpeg", "dockerd"), processes.take(2).map { it.name })
        assertEquals(5, processes.size)
    }

    @Test
    fun eachPowerActionReachesTheNasAndShowsItsResultOnce() {
        val vm = DashboardViewModel_Factory.newInstance(repository)
        val shown = mutableListOf<String>()
        // Collects every message, so a duplicate would show up as an extra entry.
        vm.viewModelScope.launch { vm.message.collect { shown += it } }
        vm.powerAction("reboot")
        awaitUntil { shown.size == 1 }
        vm.powerAction("shutdown")
        awaitUntil { shown.size == 2 }
        // Each action yields exactly one message, in call order, and the shutdown leaves
        // DsmStandIn powered off.
        assertEquals(listOf("NAS đang khởi động lại", "NAS đang tắt nguồn"), shown)
        assertFalse(standIn.system.poweredOn)
    }

    @Test
    fun killingAProcessThatIsGoneShowsTheDsmError() {
        val vm = ResourceMonitorViewModel_Factory.newInstance(repository)
        var shown: String? = null
        vm.viewModelScope.launch { shown = vm.message.first() }
        // No process has this pid, so the kill fails and the monitor shows DSMClient's text for
        // code 101.
        vm.killProcess(99999)
        awaitUntil { shown != null }
        assertEquals(DSMClient.errorMessage(101), shown)
    }
}
