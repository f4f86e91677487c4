/*
 * Draws the delete icon in the theme's error colour, the same colour DeleteMenuText uses for its
 * label. invoke is not an operator, so callers write DeleteMenuIcon.invoke().
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object DeleteMenuIcon {
    @Composable
    fun invoke() {
        // Uses the theme error colour instead of the inherited tint, and the null description
        // keeps it out of accessibility output.
        Icon(
            Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }
}
