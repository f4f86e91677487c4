package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Has a "Menu" content description, so screen readers announce this icon.
 */
internal val DrawerMenuIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Menu, contentDescription = "Menu")
}
