/*
 * Draws the create-new-folder icon with a spoken label; it handles no clicks, so any action
 * belongs to whatever wraps it.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object NewFolderIcon {
    @Composable
    fun invoke() {
        // This description is the only label that screen readers announce for this icon.
        Icon(
            Icons.Default.CreateNewFolder, 
            contentDescription = "Tạo thư mục"
        )
    }
}
