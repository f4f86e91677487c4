/*
 * Draws the send arrow in the app's emerald tint. The auto-mirrored icon flips in right-to-left
 * layouts, and its localized content description gives screen readers a label.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@Composable
fun SendCommandIcon(strings: AppStrings) {
    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = strings.sendCommand, tint = synologyEmerald)
}
