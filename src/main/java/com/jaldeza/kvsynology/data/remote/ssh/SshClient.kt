/*
 * Runs shell commands on the NAS over one JSch session: connect replaces any open session, and
 * execute opens a separate exec channel for each command and collects its output.
 */
package com.jaldeza.kvsynology.data.remote.ssh

import com.jcraft.jsch.ChannelExec
import com.jcraft.jsch.JSch
import com.jcraft.jsch.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Singleton

/** One SSH session to the NAS; each command runs in its own exec channel. */
@Singleton
class SshClient @Inject constructor() {
    @Volatile
    private var session: Session? = null

    suspend fun connect(host: String, port: Int, user: String, password: String) = withContext(Dispatchers.IO) {
        // Closes the previous session first, so at most one stays open.
        disconnect()
        session = JSch().getSession(user, host, port).apply {
            setPassword(password)
            setConfig("StrictHostKeyChecking", "no")
            connect(10_000)
        }
    }

    /** Runs [command] and gives what it wrote to stdout and stderr. */
    suspend fun execute(command: String): String = withContext(Dispatchers.IO) {
        // Calling execute before connect throws IllegalStateException.
        val channel = (session ?: throw IllegalStateException("Chưa kết nối SSH")).openChannel("exec") as ChannelExec
        val output = ByteArrayOutputStream()
        channel.setCommand(command)
        channel.outputStream = output
        // Stderr goes into the same buffer, interleaved with stdout; true keeps the buffer open
        // when the channel closes.
        channel.setErrStream(output, true)
        channel.connect(10_000)
        // Polls every 20 ms until the remote command ends.
        while (!channel.isClosed) Thread.sleep(20)
        channel.disconnect()
        output.toString(Charsets.UTF_8.name())
    }

    fun disconnect() {
        session?.disconnect()
        session = null
    }
}
