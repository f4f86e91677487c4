/*
 * Draws the Material refresh icon, described as "Làm mới" (refresh) and tinted with the theme's
 * primary colour, not onSurfaceVariant like the reboot icon.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun RefreshIcon() = Icon(Icons.Default.Refresh, "Làm mới", tint = MaterialTheme.colorScheme.primary)
