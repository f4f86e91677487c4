package com.jaldeza.kvsynology.terminal

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.local.db.AppDatabase
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.remote.ssh.SshClient
import com.jaldeza.kvsynology.data.repository.AuthRepositoryImpl
import com.jaldeza.kvsynology.presentation.terminal.SshStatus
import com.jaldeza.kvsynology.presentation.terminal.TerminalViewModel
import com.jaldeza.kvsynology.presentation.terminal.TerminalViewModel_Factory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn
import stubs.ssh

/** A view model over a real DSM client and sign-in against the stand-ins, signed in as admin. */
fun terminalViewModel(standIn: DsmStandIn): TerminalViewModel {
    val client = DSMClient()
    // An in-memory database gives the auth repository a profile DAO that starts empty and is gone
    // after the test.
    val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    val auth = AuthRepositoryImpl(client, db.nasProfileDao())
    // Sign-in finishes before the view model exists, so the model's first SSH check already runs
    // with an open DSM session.
    runBlocking { auth.login(standIn.host, standIn.port, false, "admin", "admin123") }
    // The view model shares the signed-in DSM client with the repository and gets a fresh SSH
    // client.
    return TerminalViewModel_Factory.newInstance(client, SshClient(), auth)
}

@RunWith(RobolectricTestRunner::class)
class TerminalViewModelTest {
    private val standIn = DsmStandIn().start()

    @After
    fun stop() {
        standIn.ssh.stop()
        standIn.stop()
    }

    @Test
    fun connectsAsTheSignedInAccountAndRunsACommand() {
        val vm = terminalViewModel(standIn)
        // AuthRequired is reached only after the asynchronous check, so the test waits for it.
        awaitUntil { vm.status.value == SshStatus.AuthRequired }
        assertEquals(standIn.ssh.port, vm.sshPort)

        vm.connect("admin123", standIn.ssh.port) {}
        // Connecting runs off the test thread, so the test waits up to 30 seconds.
        awaitUntil(30_000) { vm.status.value is SshStatus.Connected }
        assertEquals(SshStatus.Connected("127.0.0.1", standIn.ssh.port, "admin"), vm.status.value)

        vm.executeCommand("echo xin chao")
        // Exactly two lines are expected: the echoed prompt line first, then the command's output.
        awaitUntil { vm.lines.value.size == 2 }
        assertEquals(listOf("admin@127.0.0.1:~$ echo xin chao", "xin chao"), vm.lines.value)
    }

    @Test
    fun wrongPasswordKeepsAskingAndSaysWhy() {
        val vm = terminalViewModel(standIn)
        awaitUntil { vm.status.value == SshStatus.AuthRequired }
        // The callback is the only sign of failure here, because the status stays AuthRequired;
        // the test waits until the callback has filled this.
        var error = ""
        vm.connect("sai", standIn.ssh.port) { error = it }
        awaitUntil(30_000) { error.isNotEmpty() }
        assertEquals(SshStatus.AuthRequired, vm.status.value)
    }

    @Test
    fun sshTurnedOffOnTheNasIsUnavailable() {
        val client = DSMClient()
        runBlocking {
            client.login(standIn.host, standIn.port, false, "admin", "admin123")
            // SSH is switched off through a separate DSM session before the view model is built,
            // so its first check already finds SSH off.
            client.request("SYNO.Core.Terminal", 3, "set", mapOf("enable_ssh" to "false"))
        }
        val vm = terminalViewModel(standIn)
        // Any status other than Checking ends the wait, so a wrong outcome fails on the assertion
        // below instead of timing out.
        awaitUntil { vm.status.value != SshStatus.Checking }
        assertEquals(SshStatus.Unavailable("SSH đang tắt trên NAS"), vm.status.value)
        vm.executeCommand("ls")
        // executeCommand while unavailable must leave the output empty, not even adding a prompt
        // line.
        assertTrue(vm.lines.value.isEmpty())
    }
}
