/*
 * Checks that StorageViewModel, built over StorageRepositoryImpl and a client already signed in to
 * a DsmStandIn server, publishes the volume list and turns a lost session into an error state.
 * JUnit makes a fresh instance for each test, so every test gets its own server, client and view
 * model. The first load starts as soon as the view model is built, because no test calls
 * loadStorage before the first wait. Tests poll the volumes flow with awaitUntil rather than
 * sleeping for a fixed time.
 */
package com.jaldeza.kvsynology.dlstore

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.StorageRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.storage.StorageViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class StorageViewModelTest {
    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)
    private val vm = StorageViewModel_Factory.newInstance(StorageRepositoryImpl(client, nasAuth()))

    @After
    fun stop() = standIn.stop()

    @Test
    fun showsVolumesWithSizeUseAndStatus() {
        awaitUntil { vm.volumes.value is UiState.Success }
        val volumes = (vm.volumes.value as UiState.Success).data
        assertEquals(listOf("/volume1", "/volume2"), volumes.map { it.path })
        assertEquals(3_998_639_460_352L, volumes[0].size.total)
        assertEquals(1_245_184_000_000L, volumes[0].size.used)
        assertEquals(listOf("normal", "degraded"), volumes.map { it.status })
    }

    @Test
    fun dsmErrorIsShownAndRefreshLoadsAgain() {
        awaitUntil { vm.volumes.value is UiState.Success }
        // Dropping every session on the server makes the next request fail. The view model must
        // then show the message that DSMClient.errorMessage gives for code 119.
        standIn.sessions.clear()
        vm.loadStorage()
        awaitUntil { vm.volumes.value is UiState.Error }
        assertEquals(UiState.Error(DSMClient.errorMessage(119)), vm.volumes.value)
        // Signing in again on the same client restores a session, so the second loadStorage proves
        // that a refresh can leave Error.
        runBlocking { client.login(standIn.host, standIn.port, false, "admin", "admin123") }
        vm.loadStorage()
        awaitUntil { vm.volumes.value is UiState.Success }
    }
}
