/*
 * Draws the magnifier shown as the leading icon of the file search field.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object SearchIcon {
    @Composable
    fun invoke() {
        // A null description makes screen readers skip it.
        Icon(
            Icons.Default.Search, 
            contentDescription = null
        )
    }
}
