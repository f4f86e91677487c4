/*
 * Renders one command string in small white monospaced text, so that characters line up as they
 * would in a terminal.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

@Composable
fun CommandText(cmd: String) {
    Text(cmd, color = Color.White, fontSize = 11.sp, fontFamily = FontFamily.Monospace)
}
