package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.theme.SynologyBlue

/**
 * Unlike the Paste icon in PasteButtonContent, this one carries "Dán vào đây", so screen
 * readers announce it.
 */
internal val PasteHereIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ContentPaste, contentDescription = "Dán vào đây", tint = SynologyBlue
    )
}
