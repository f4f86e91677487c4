/*
 * Shows the delete label in the theme's error colour, matching DeleteMenuIcon. invoke is a plain
 * member called by name, not an operator.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object DeleteMenuText {
    @Composable
    fun invoke() {
        // The error colour replaces the inherited content colour, and the style still comes from
        // LocalTextStyle.
        Text(
            "Xóa", 
            color = MaterialTheme.colorScheme.error
        )
    }
}
