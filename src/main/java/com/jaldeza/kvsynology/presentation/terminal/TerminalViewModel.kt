/*
 * Checks whether the NAS allows SSH, opens an SSH session as the signed-in account and keeps the
 * terminal transcript. checkSsh runs once at construction and moves status from Checking to Demo,
 * Unavailable or AuthRequired. connect moves it to Connected, and executeCommand does nothing
 * before that. The SSH client is disconnected when the view model is cleared.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.data.remote.ssh.SshClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject

@HiltViewModel
class TerminalViewModel @Inject constructor(
    private val dsmClient: DSMClient,
    private val sshClient: SshClient,
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _status = MutableStateFlow<SshStatus>(SshStatus.Checking)
    internal val status: StateFlow<SshStatus> = _status.asStateFlow()

    private val _lines = MutableStateFlow<List<String>>(emptyList())
    val lines: StateFlow<List<String>> = _lines.asStateFlow()

    val suggestions = listOf("uptime", "df -h", "free -m", "uname -a", "ls -la")

    /** The SSH port DSM reports, offered in the connect dialog. */
    var sshPort = 22
        private set

    init {
        viewModelScope.launch { checkSsh() }
    }

    private suspend fun checkSsh() {
        // Demo sessions never query DSM, so status stays Demo and no login dialog is offered.
        if (authRepository.session.value?.isDemo == true) {
            _status.value = SshStatus.Demo
            return
        }
        _status.value = try {
            val terminal = dsmClient.request("SYNO.Core.Terminal", 3, "get").jsonObject
            // Set before status changes, so the login dialog reads it; a missing or non-integer
            // ssh_port gives 22.
            sshPort = terminal["ssh_port"]?.jsonPrimitive?.intOrNull ?: 22
            // enable_ssh must be literally true; a missing, null or false value all give
            // Unavailable.
            if (terminal["enable_ssh"]?.jsonPrimitive?.booleanOrNull == true) SshStatus.AuthRequired
            else SshStatus.Unavailable("SSH đang tắt trên NAS")
        } catch (e: DsmException) {
            SshStatus.Unavailable(e.message ?: "")
        }
    }

    /** Opens the session as the signed-in account; [onError] gets the reason when it fails. */
    fun connect(password: String, port: Int, onError: (String) -> Unit) {
        // With no session the call returns at once and onError is never called.
        val session = authRepository.session.value ?: return
        viewModelScope.launch {
            try {
                sshClient.connect(session.host, port, session.account, password)
                _status.value = SshStatus.Connected(session.host, port, session.account)
            } catch (e: Exception) {
                onError(e.message ?: e.toString())
            }
        }
    }

    fun executeCommand(cmd: String) {
        val connected = _status.value as? SshStatus.Connected ?: return
        // The prompt line is added before the command runs: user admin on host nas running uptime
        // gives admin@nas:~$ uptime.
        _lines.update { it + "${connected.user}@${connected.host}:~$ $cmd" }
        viewModelScope.launch {
            val output = try {
                sshClient.execute(cmd).trimEnd()
            } catch (e: Exception) {
                "ssh: ${e.message}"
            }
            // trimEnd drops trailing newlines so no blank entry is appended: output a, newline, b,
            // newline adds two entries, a and b; empty output adds none.
            if (output.isNotEmpty()) _lines.update { it + output.lines() }
        }
    }

    override fun onCleared() {
        sshClient.disconnect()
    }
}
