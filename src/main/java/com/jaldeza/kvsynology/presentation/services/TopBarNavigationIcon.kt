/*
 * Shows a menu icon button in the top bar that calls the given drawer-opening callback when
 * tapped. The icon has no content description.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class TopBarNavigationIcon(private val onOpenDrawer: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onOpenDrawer) {
            Icon(Icons.Default.Menu, contentDescription = null)
        }
    }
}
