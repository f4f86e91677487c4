package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The "Tùy chọn" (Options) description lets screen readers announce this otherwise textless icon.
 */
internal val FileRowOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, contentDescription = "Tùy chọn")
}
