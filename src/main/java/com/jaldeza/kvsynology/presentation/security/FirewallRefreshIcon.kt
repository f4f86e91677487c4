/*
 * Draws the refresh icon with the localized refresh text as its accessibility description, as used
 * inside FirewallActions.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun FirewallRefreshIcon(strings: AppStrings) {
    // No tint is passed, so the icon takes the surrounding content color.
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = strings.refresh,
    )
}
