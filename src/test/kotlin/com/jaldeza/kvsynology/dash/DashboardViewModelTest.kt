package com.jaldeza.kvsynology.dash

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.SystemRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.dashboard.DashboardViewModel_Factory
import com.jaldeza.kvsynology.presentation.monitor.ResourceMonitorViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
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
        assertEquals(standIn.system.cpu.toDouble(), vm.history.value.last().cpuPercent, 0.0)
        val processes = (vm.processesState.value as UiState.Success).data
        assertEquals(listOf("ffmpeg", "dockerd"), processes.take(2).map { it.name })
        assertEquals(5, processes.size)
    }

    @Test
    fun shutdownReachesTheNas() {
        val vm = DashboardViewModel_Factory.newInstance(repository)
        vm.powerAction("shutdown")
        awaitUntil { vm.message.value == "NAS đang tắt nguồn" }
        assertFalse(standIn.system.poweredOn)
    }

    @Test
    fun killingAProcessThatIsGoneShowsTheDsmError() {
        val vm = ResourceMonitorViewModel_Factory.newInstance(repository)
        vm.killProcess(99999)
        awaitUntil { vm.message.value != null }
        assertEquals(DSMClient.errorMessage(101), vm.message.value)
    }
}
