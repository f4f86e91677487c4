/*
 * Draws the refresh icon with a spoken reload label; it handles no clicks itself, so any action
 * belongs to whatever wraps it.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object RefreshIcon {
    @Composable
    fun invoke() {
        // Screen readers announce this description, and the tint follows the inherited
        // LocalContentColor.
        Icon(
            Icons.Default.Refresh, 
            contentDescription = "Tải lại"
        )
    }
}
