/*
 * Exercises the download view model against DsmStandIn's three tasks: listing, refreshing,
 * filtering by status, adding from a link, pausing, resuming, deleting, reading details and
 * showing a DSM error. The helpers read tasks only from a Success state and treat any other state
 * as an empty list. Assertions therefore poll with awaitUntil until the expected titles or
 * statuses appear.
 */
package com.jaldeza.kvsynology.dlstore

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.DownloadRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.download.DownloadViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class DownloadViewModelTest {
    private val standIn = DsmStandIn().start()
    private val vm = DownloadViewModel_Factory.newInstance(DownloadRepositoryImpl(signedInClient(standIn), nasAuth()))

    @After
    fun stop() = standIn.stop()

    private fun tasks() = (vm.tasks.value as? UiState.Success)?.data.orEmpty()
    private fun titles() = tasks().map { it.title }
    private fun status(id: String) = tasks().find { it.id == id }?.status

    private fun loaded() = awaitUntil { vm.tasks.value is UiState.Success }

    @Test
    fun listsTasksAndRefreshShowsNewOnes() {
        loaded()
        assertEquals(3, titles().size)
        // A second repository adds the task directly on DsmStandIn. loadTasks then fetches the
        // list again, and the new task's title is the link's file name.
        runBlocking { DownloadRepositoryImpl(signedInClient(standIn), nasAuth()).addTask("https://example.org/iso/fedora.iso") }
        vm.loadTasks()
        awaitUntil { "fedora.iso" in titles() }
    }

    @Test
    fun filtersByStatus() {
        loaded()
        // Each filter works on the loaded list: one paused task, one finished task, and all three
        // again for all.
        vm.setFilter("paused")
        awaitUntil { titles() == listOf("debian-12.5.0-amd64-netinst.iso") }
        vm.setFilter("finished")
        awaitUntil { titles() == listOf("big_buck_bunny_1080p.mov") }
        vm.setFilter("all")
        awaitUntil { titles().size == 3 }
    }

    @Test
    fun addsTaskFromMagnetLink() {
        loaded()
        // The task's title comes from the dn parameter of the link.
        vm.addTask("magnet:?xt=urn:btih:c9e15763f722f23e98a29decdfae341b98d53056&dn=Sintel.mp4")
        awaitUntil { "Sintel.mp4" in titles() }
    }

    @Test
    fun emptyLinkIsRefused() {
        loaded()
        vm.addTask("   ")
        // A blank link is refused without a request, so the message is already set with no wait.
        assertEquals("Liên kết tải xuống không được để trống", vm.message.value)
    }

    @Test
    fun pausesAndResumesTask() {
        loaded()
        vm.toggleTask("dbid_1", "pause")
        awaitUntil { status("dbid_1") == "paused" }
        vm.toggleTask("dbid_1", "resume")
        // Resuming sets the task's status back to downloading.
        awaitUntil { status("dbid_1") == "downloading" }
    }

    @Test
    fun deletesTask() {
        loaded()
        vm.toggleTask("dbid_3", "delete")
        awaitUntil { titles().size == 2 && "big_buck_bunny_1080p.mov" !in titles() }
    }

    @Test
    fun readsTaskDetails() {
        // Details are fetched with a direct suspend call, with no need to wait for the list.
        val info = runBlocking { vm.getTaskInfo("dbid_2") }!!
        assertEquals(125_829_120L, info.additional.transfer.sizeDownloaded)
        assertEquals("downloads", info.additional.detail.destination)
    }

    @Test
    fun dsmErrorIsShown() {
        loaded()
        // Clearing DsmStandIn's sessions voids the client's login. The next load therefore fails,
        // and the state holds DSMClient's text for code 119.
        standIn.sessions.clear()
        vm.loadTasks()
        awaitUntil { vm.tasks.value is UiState.Error }
        assertEquals(UiState.Error(DSMClient.errorMessage(119)), vm.tasks.value)
    }
}
