/*
 * Tests NotificationsViewModel over NotificationsRepositoryImpl against a per-test DsmStandIn that
 * starts with four unread notifications spread over four levels. loadedViewModel builds a new view
 * model and waits for its first load, so one built after a change reads the NAS state afresh.
 */
package com.jaldeza.kvsynology.settings

import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.repository.NotificationsRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.notifications.NotificationsViewModel
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)

    @After
    fun stop() = standIn.stop()

    /**
     * Waits until the first load has produced a non-empty list.
     */
    private fun loadedViewModel() = NotificationsViewModel(NotificationsRepositoryImpl(client, nasAuth())).also { vm ->
        awaitUntil { vm.notifications.value.isNotEmpty() }
    }

    @Test
    fun listShowsEachLevelAndTheUnreadCount() {
        val vm = loadedViewModel()
        assertEquals(setOf("success", "warning", "danger", "info"), vm.notifications.value.map { it.level }.toSet())
        // The unread count can settle after the list, hence the wait instead of a direct assert.
        awaitUntil { vm.unreadCount.value == 4 }
    }

    @Test
    fun markAllReadClearsTheUnreadCountOnTheNas() {
        val vm = loadedViewModel()
        vm.markAllRead()
        awaitUntil { vm.unreadCount.value == 0 }
        // Marking all read keeps all four notifications; only their read flags change.
        assertEquals(4, vm.notifications.value.size)
        // A new view model loads again from the NAS, so all-read here shows the change was stored
        // there and not only in memory.
        val again = loadedViewModel()
        awaitUntil { again.notifications.value.all { it.isRead } }
    }

    @Test
    fun clearAllEmptiesTheList() {
        val vm = loadedViewModel()
        vm.clearAll()
        awaitUntil { vm.notifications.value.isEmpty() && vm.unreadCount.value == 0 }
    }

    @Test
    fun aRefusedCallShowsDsmMessage() {
        // This DSMClient never logged in, so the load is refused and the error text is the one
        // DSMClient gives for code 119.
        val vm = NotificationsViewModel(NotificationsRepositoryImpl(DSMClient(), nasAuth()))
        awaitUntil { vm.error.value != null }
        assertEquals(DSMClient.errorMessage(119), vm.error.value)
    }
}
