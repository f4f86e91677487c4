/*
 * Draws a decorative edit pencil with no spoken label, so any meaning has to come from text the
 * caller places next to it.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object RenameMenuIcon {
    @Composable
    fun invoke() {
        // With a null description, screen readers skip this icon and it has no spoken label.
        Icon(
            Icons.Default.Edit, 
            contentDescription = null
        )
    }
}
