package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

/**
 * "HSTS" badge text at 9.sp with padding so it fits a small tag.
 */
@androidx.compose.runtime.Composable
internal fun HstsBadgeText() {
    // The emerald colour sets this badge apart from the blue HTTP/2 badge.
    Text(
        "HSTS",
        color = synologyEmerald,
        fontSize = 9.sp,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
    )
}
