/*
 * Shows a project's running state as bold text, with a dot and "running" wording in emerald, or a
 * square and "stopped" wording in onSurfaceVariant.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@Composable
internal fun ProjectStatusBadge(isRunning: Boolean) {
    // Uses the same markers and colors as ProjectServiceLabel, but is larger and bolder and has no
    // line limit.
    Text(
        text = if (isRunning) "● Đang chạy" else "■ Đã dừng",
        color = if (isRunning) synologyEmerald else MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
    )
}
