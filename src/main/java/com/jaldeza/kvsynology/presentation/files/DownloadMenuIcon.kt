package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.theme.SynologyBlue

/**
 * The null description makes screen readers skip this icon. Its tint comes from SynologyBlue, not
 * LocalContentColor.
 */
internal val DownloadMenuIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Download, null, tint = SynologyBlue)
}
