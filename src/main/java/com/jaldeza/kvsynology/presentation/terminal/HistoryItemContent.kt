/*
 * Renders one terminal history line as small monospace text, colored synologyEmerald when the
 * whole line looks like a prompt with a command, and light grey otherwise.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@Composable
internal fun HistoryItemContent(it: String) {
    // Lines shaped like a shell prompt (user@host:path$ command) are highlighted.
    val isCommand = Regex("^\\S+@\\S+:.+\\$ .*").matches(it)
    Text(
        text = it,
        color = if (isCommand) synologyEmerald else Color(0xFFC9D1D9),
        fontSize = 12.sp,
        fontFamily = FontFamily.Monospace,
    )
}
