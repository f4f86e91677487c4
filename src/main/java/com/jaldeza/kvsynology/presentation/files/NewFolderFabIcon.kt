/*
 * Draws the plus icon inside the floating action button that opens the create-folder dialog.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * invoke lacks the operator modifier, so callers must write NewFolderFabIcon.invoke(), not
 * NewFolderFabIcon().
 */
object NewFolderFabIcon {
    @Composable
    fun invoke() {
        // The white tint is fixed for light and dark themes, so whatever sits behind it must
        // contrast.
        Icon(
            Icons.Default.Add, 
            contentDescription = "Thêm", 
            tint = Color.White
        )
    }
}
