/*
 * Draws a back-arrow icon labelled for going up to the parent folder; invoke lacks the operator
 * modifier, so callers write ParentFolderIcon.invoke().
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ParentFolderIcon {
    @Composable
    fun invoke() {
        // Screen readers announce this description, and the tint and size come from Icon's
        // defaults.
        Icon(
            Icons.Default.ArrowBack, 
            contentDescription = "Lên thư mục cha"
        )
    }
}
