package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Cắt" (Cut) has no receiver, so it fits any () -> Unit composable slot.
 */
internal val CutMenuText: @Composable () -> Unit = {
    Text("Cắt")
}
