package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon of the storage screen's top bar; opens the drawer.
 */
internal class StorageScreenOpenDrawerIcon(private val onOpenDrawer: () -> Unit) {
    @Composable
    operator fun invoke() {
        // No content description is given, so the button carries no spoken label; a tap calls
        // onOpenDrawer directly.
        IconButton(onClick = onOpenDrawer) { Icon(Icons.Filled.Menu, contentDescription = null) }
    }
}
