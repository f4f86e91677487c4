/*
 * Draws a one-line label for a project service: when svcRunning is true it shows a filled dot and
 * uses the emerald theme color, otherwise a square in the muted onSurfaceVariant color.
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

import com.jaldeza.kvsynology.domain.model.DockerProjectService
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@Composable
internal fun ProjectServiceLabel(
    svc: DockerProjectService,
    svcRunning: Boolean,
) {
    // maxLines = 1 clips a long name instead of wrapping it, so every label stays one row tall.
    Text(
        text = "${if (svcRunning) "●" else "■"} ${svc.name}",
        color =
            if (svcRunning) synologyEmerald else MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        maxLines = 1,
    )
}
