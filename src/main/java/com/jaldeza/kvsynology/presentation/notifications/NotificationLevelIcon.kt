/*
 * Draws a 16 dp icon centered in a box, choosing the glyph from the notification's level and
 * tinting it with the supplied indicator color.
 */
package com.jaldeza.kvsynology.presentation.notifications

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.domain.model.NotificationItem

internal class NotificationLevelIcon(
    private val item: NotificationItem,
    private val indicatorColor: Color,
) {
    @Composable
    operator fun invoke() {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Matching ignores case, so "Warning" and "WARNING" both pick the warning glyph;
            // "danger" and "error" share one icon, and any unrecognized level falls back to the
            // info icon.
            val levelIcon = when (item.level.lowercase()) {
                "success" -> Icons.Default.CheckCircle
                "warning" -> Icons.Default.Warning
                "danger", "error" -> Icons.Default.Error
                else -> Icons.Default.Info
            }

            // With a null content description the icon is treated as decorative and gets no
            // accessibility label; the tint replaces the vector's own color.
            Icon(
                imageVector = levelIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = indicatorColor,
            )
        }
    }
}
