/*
 * Provides a menu IconButton that calls the caller's onOpenDrawer callback when clicked. Its
 * content description comes from a string resource, so the label follows the app's locale.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldeza.kvsynology.R

/**
 * Navigation drawer open button.
 */
internal class DrawerNavigationIcon(
    private val onOpenDrawer: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onOpenDrawer) {
            Icon(Icons.Default.Menu, contentDescription = stringResource(R.string.dashboard_menu))
        }
    }
}
