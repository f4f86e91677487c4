/*
 * Draws a plus icon tinted white, with the localized add-rule text as its accessibility
 * description.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun FirewallAddIcon(strings: AppStrings) {
    // The fixed white tint replaces the surrounding content color, so the icon reads well only on
    // a dark or colored background.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = strings.addRule,
        tint = Color.White,
    )
}
