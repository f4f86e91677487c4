package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

/**
 * "HTTP/2" badge text, using the same size and padding as the HSTS badge.
 */
@androidx.compose.runtime.Composable
internal fun Http2BadgeText() {
    // Keep 9.sp and the padding equal to the HSTS badge so the two badges line up.
    Text(
        "HTTP/2",
        color = synologyBlue,
        fontSize = 9.sp,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp)
    )
}
