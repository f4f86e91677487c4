package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The Link icon is decorative, with a null description. It uses the default LocalContentColor
 * tint, not SynologyBlue.
 */
internal val ShareLinkMenuIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Link, null)
}
