/*
 * Draws the Material restart icon, labelled "Reboot" for accessibility and tinted with the current
 * MaterialTheme's onSurfaceVariant colour, unlike ShutdownIcon's synologyRose tint.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun RebootIcon() = Icon(Icons.Default.RestartAlt, "Reboot", tint = MaterialTheme.colorScheme.onSurfaceVariant)
