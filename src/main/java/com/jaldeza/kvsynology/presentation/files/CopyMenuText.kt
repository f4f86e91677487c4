package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Sao chép" (Copy) is a plain () -> Unit lambda and needs no RowScope receiver.
 */
internal val CopyMenuText: @Composable () -> Unit = {
    Text("Sao chép")
}
