/*
 * Shows a menu icon button that runs onOpenDrawer on each tap; the icon has a null content
 * description.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class DrawerButton(
    private val onOpenDrawer: () -> Unit
) {

    @Composable
    operator fun invoke() {
        IconButton(onClick = onOpenDrawer, content = { Icon(Icons.Filled.Menu, null) })
    }
}
