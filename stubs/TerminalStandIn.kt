// Stand-in for the NAS's SSH server and its DSM switch (no NAS is reachable here): a real SSH server
// from Apache MINA SSHD on a free 127.0.0.1 port, signing in the DSM stand-in's accounts by password
// and running each command in the local shell (/bin/sh -c); and DSM's SYNO.Core.Terminal, whose
// get/set read and change whether that server runs (enable_ssh) and on which port (ssh_port).
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
import java.util.WeakHashMap

class SshStandIn(private val accounts: Map<String, String>) {
    private var server: SshServer? = null

    /** The port it listens on; a free one is picked at the first start. */
    var port = 0

    val running: Boolean get() = server?.isStarted == true

    fun start(): SshStandIn = apply {
        if (running) return@apply
        server = SshServer.setUpDefaultServer().also {
            it.host = "127.0.0.1"
            it.port = port
            it.keyPairProvider = SimpleGeneratorHostKeyProvider()
            it.passwordAuthenticator = PasswordAuthenticator { user, password, _ -> accounts[user] == password }
            it.commandFactory = CommandFactory { channel, command -> ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel) }
            it.start()
            port = it.port
        }
    }

    fun stop() {
        server?.stop(true)
        server = null
    }
}

private val sshServers = WeakHashMap<DsmStandIn, SshStandIn>()

/** This NAS's SSH server, started (SSH on) when first asked for. */
val DsmStandIn.ssh: SshStandIn
    get() = synchronized(sshServers) { sshServers.getOrPut(this) { SshStandIn(accounts).start() } }

fun DsmStandIn.installTerminal() {
    handle("SYNO.Core.Terminal") { call ->
        when (call.method) {
            "get" -> buildJsonObject {
                // This is always false and set ignores it, while DSM's own Terminal settings can
                // turn Telnet on.
                put("enable_telnet", false)
                put("enable_ssh", ssh.running)
                put("ssh_port", ssh.port)
            }
            "set" -> {
                val on = call.params["enable_ssh"]?.toBooleanStrictOrNull() ?: ssh.running
                ssh.stop()
                call.params["ssh_port"]?.let { ssh.port = it.toIntOrNull()?.takeIf { p -> p in 1..65535 } ?: throw DsmFail(101) }
                if (on) ssh.start()
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
}
