/*
 * A menu icon button that passes taps to the given drawer callback. Its icon has a null content
 * description.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun OpenDrawerButton(onOpenDrawer: () -> Unit) {
    IconButton(onClick = onOpenDrawer) {
        Icon(Icons.Default.Menu, contentDescription = null)
    }
}
