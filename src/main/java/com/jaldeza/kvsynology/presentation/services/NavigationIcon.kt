/*
 * Provides a menu-icon button as a composable slot object; tapping it calls the supplied
 * drawer-opening callback.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class NavigationIcon(private val onOpenDrawer: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onOpenDrawer) {
            // No content description is set, so accessibility services get no label for this
            // button.
            Icon(Icons.Default.Menu, contentDescription = null)
        }
    }
}
