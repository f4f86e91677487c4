/*
 * Holds the terminal screen's menu icon and SSH key icon as composable lambdas, used as the drawer
 * button content and the login dialog icon.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object TerminalScreenSlots {

    /**
     * Built once with the object and shared by every caller.
     */
    val menuIcon: @Composable () -> Unit = {
        TerminalMenuIcon.invoke()
    }

    val sshKeyIcon: @Composable () -> Unit = {
        SshKeyIcon.invoke()
    }
}
