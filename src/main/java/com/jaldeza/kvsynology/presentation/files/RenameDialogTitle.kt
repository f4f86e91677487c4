package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Đổi tên" (Rename) has no receiver, so it fits any () -> Unit composable slot.
 */
internal val RenameDialogTitle: @Composable () -> Unit = {
    Text("Đổi tên")
}
