package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Xác nhận xóa" (Confirm delete) has no receiver, so it fits any () -> Unit slot.
 */
internal val DeleteDialogTitle: @Composable () -> Unit = {
    Text("Xác nhận xóa")
}
