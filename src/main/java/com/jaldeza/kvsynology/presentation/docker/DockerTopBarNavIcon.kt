/*
 * Draws the top bar's menu icon button. Tapping it calls the supplied onOpenDrawer callback
 * directly, so this class holds no drawer state itself.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class DockerTopBarNavIcon(private val onOpenDrawer: () -> Unit) {
    @Composable
    fun Content() {
        IconButton(onClick = onOpenDrawer) {
            Icon(Icons.Rounded.Menu, "Open Menu")
        }
    }
}
