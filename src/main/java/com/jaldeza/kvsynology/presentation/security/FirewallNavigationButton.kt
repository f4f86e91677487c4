/*
 * Shows a menu icon button that runs the caller's drawer-opening callback when tapped.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun FirewallNavigationButton(onOpenDrawer: () -> Unit) {
    IconButton(onClick = onOpenDrawer) {
        // The null description marks the icon as decorative, so accessibility services get no text
        // from it.
        Icon(imageVector = Icons.Default.Menu, contentDescription = null)
    }
}
