/*
 * Tests the AI chat view model against a signed-in DsmStandIn, with auth profiles in an in-memory
 * Room database that stop closes after each test. A sent question adds the user's message and then
 * a reply, so a list of two messages means it was answered.
 */
package com.jaldeza.kvsynology.dash

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.data.repository.SystemRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.ai.AiChatViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn
import stubs.system

@RunWith(RobolectricTestRunner::class)
class AiChatViewModelTest {
    private val standIn = DsmStandIn().start()
    private val client = signedInClient(standIn)
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    /**
     * Both repositories share the signed-in client, and nasAuth supplies the system repository's
     * auth without a demo session.
     */
    private val vm = AiChatViewModel_Factory.newInstance(SystemRepositoryImpl(client, nasAuth()), AuthRepositoryImpl(client, db.nasProfileDao()))

    @After
    fun stop() {
        db.close()
        standIn.stop()
    }

    @Test
    fun cpuQuestionIsAnsweredWithTheNasLoad() {
        vm.sendMessage("CPU đang dùng bao nhiêu?")
        // isGenerating turns true inside sendMessage itself, before the reply arrives, and must be
        // false again once the reply is in.
        assertTrue(vm.isGenerating.value)
        awaitUntil { vm.messages.value.size == 2 }
        assertEquals("CPU đang dùng ${standIn.system.cpu}%.", vm.messages.value[1].content)
        assertFalse(vm.isGenerating.value)
    }

    @Test
    fun emptyMessageIsNotSent() {
        // Whitespace-only text is dropped: no message is added and no generation starts.
        vm.sendMessage("   ")
        assertTrue(vm.messages.value.isEmpty())
        assertFalse(vm.isGenerating.value)
    }

    @Test
    fun unknownQuestionGetsHelpAndClearEmptiesTheConversation() {
        vm.sendMessage("xin chào")
        awaitUntil { vm.messages.value.size == 2 }
        // A question the chat cannot match gets a help reply that lists the topics it knows.
        assertTrue(vm.messages.value[1].content.contains("CPU, RAM, nhiệt độ"))
        vm.clearHistory()
        // clearHistory empties the list at once, with no wait.
        assertTrue(vm.messages.value.isEmpty())
    }
}
