/*
 * Draws a short bold status word in the emerald theme color at 12sp, sized to sit inside a small
 * badge.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.SynologyEmerald

@Suppress("ktlint:standard:function-naming")
internal object NormalStatusText {
    /**
     * The text is constant. Padding of 8dp per side and 4dp top and bottom adds 16dp width and 8dp
     * height.
     */
    @Composable
    fun invoke() {
        // The padding is on the Text's own modifier, so it counts inside the text's bounds.
        Text(text = "Bình thường", modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = SynologyEmerald,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
