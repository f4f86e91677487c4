/*
 * Draws a close icon with a spoken description. invoke lacks the operator modifier, so callers
 * must write ClearClipboardIcon.invoke() rather than ClearClipboardIcon().
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ClearClipboardIcon {
    @Composable
    fun invoke() {
        // Tint is onSurfaceVariant instead of the inherited content colour, and screen readers
        // announce the description.
        Icon(
            Icons.Default.Close, 
            contentDescription = "Hủy", 
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
