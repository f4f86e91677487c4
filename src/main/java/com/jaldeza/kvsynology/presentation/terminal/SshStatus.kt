/*
 * Sealed set of SSH connection states; only Unavailable and Connected carry data.
 */
package com.jaldeza.kvsynology.presentation.terminal

/**
 * Because it is sealed, a when expression over it must cover all five cases.
 */
internal sealed interface SshStatus {
    data object Checking : SshStatus

    data object Demo : SshStatus

    data class Unavailable(val reason: String) : SshStatus

    data class Connected(val host: String, val port: Int, val user: String) : SshStatus

    data object AuthRequired : SshStatus
}
