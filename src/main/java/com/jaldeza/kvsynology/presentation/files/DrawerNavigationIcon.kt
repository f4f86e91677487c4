/*
 * Menu icon button that only forwards its click to the caller's onOpenDrawer callback; the drawer
 * itself is opened by whatever that callback does.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun DrawerNavigationIcon(onOpenDrawer: () -> Unit) {
    IconButton(onClick = onOpenDrawer) {
        Icon(Icons.Default.Menu, contentDescription = "Open menu")
    }
}
