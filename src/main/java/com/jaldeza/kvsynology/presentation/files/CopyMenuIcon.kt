/*
 * Draws the content-copy icon at Material's default 24dp size with the inherited content colour.
 * invoke is not an operator, so it is called by name.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CopyMenuIcon {
    @Composable
    fun invoke() {
        // A null description marks this icon as decorative, so accessibility services skip it.
        Icon(
            Icons.Default.ContentCopy, 
            contentDescription = null
        )
    }
}
