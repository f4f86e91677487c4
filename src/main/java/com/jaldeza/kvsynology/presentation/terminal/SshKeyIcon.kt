/*
 * Draws the key icon that the SSH login dialog shows through TerminalScreenSlots.sshKeyIcon.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.theme.SynologyEmerald

@Suppress("ktlint:standard:function-naming")
internal object SshKeyIcon {
    /**
     * The explicit tint overrides the surrounding content colour, and screen readers announce
     * "SSH".
     */
    @Composable
    fun invoke() {
        // SynologyEmerald is the capitalised alias of synologyEmerald, so this matches the colour
        // of the connected status text.
        Icon(imageVector = Icons.Default.Key, contentDescription = "SSH",
            tint = SynologyEmerald)
    }
}
