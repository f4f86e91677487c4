/*
 * Checks PackageViewModel over a signed-in DsmStandIn server: the package list it publishes, its
 * start and stop actions, and how a failed action appears. packages() returns null until the state
 * is Success, so every test first polls for a non-null list.
 */
package com.jaldeza.kvsynology.docker

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.PackageRepositoryImpl
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.packages.PackageViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class PackageViewModelTest {
    private val standIn = DsmStandIn().start()
    private val vm = PackageViewModel_Factory.newInstance(PackageRepositoryImpl(signedInClient(standIn), nasAuth()))

    @After
    fun stop() = standIn.stop()

    /**
     * The cast is unchecked because the list's element type is erased at runtime; only the Success
     * class is actually checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun packages() = (vm.uiState.value as? UiState.Success<List<PackageItem>>)?.data

    @Test
    fun listsPackagesMarkingThoseOfContainerManager() {
        awaitUntil { packages() != null }
        // isContainerRelated is true for ContainerManager and Docker-GitLab and false for the
        // others, in the order the server lists them.
        assertEquals(
            listOf("ContainerManager" to true, "HyperBackup" to false, "SynologyPhotos" to false, "Docker-GitLab" to true),
            packages()!!.map { it.id to it.isContainerRelated },
        )
    }

    @Test
    fun startsAndStopsAPackage() {
        awaitUntil { packages() != null }
        vm.togglePackage("SynologyPhotos", "start")
        awaitUntil { packages()?.first { it.id == "SynologyPhotos" }?.isRunning == true }
        vm.togglePackage("SynologyPhotos", "stop")
        // After stop, the check reads status rather than isRunning, which pins the exact string
        // the server reports.
        awaitUntil { packages()?.first { it.id == "SynologyPhotos" }?.status == "stop" }
    }

    @Test
    fun aFailedActionShowsDsmsMessage() {
        awaitUntil { packages() != null }
        // NotInstalled is not in the list, so the server refuses with code 101 and the whole list
        // is replaced by an Error state.
        vm.togglePackage("NotInstalled", "start")
        awaitUntil { vm.uiState.value is UiState.Error }
        assertEquals(DSMClient.errorMessage(101), (vm.uiState.value as UiState.Error).message)
    }
}
