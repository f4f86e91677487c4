package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The ContentCut icon has a null description, so screen readers skip it. The default tint applies.
 */
internal val CutMenuIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ContentCut, null)
}
