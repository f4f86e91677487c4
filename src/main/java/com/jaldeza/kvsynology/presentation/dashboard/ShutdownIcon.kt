/*
 * Draws the Material power icon labelled "Shutdown", tinted with synologyRose from the app theme
 * package rather than a MaterialTheme colour-scheme entry.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
fun ShutdownIcon() = Icon(Icons.Default.PowerSettingsNew, "Shutdown", tint = synologyRose)
