/*
 * Shows the localized type-command hint in gray 13sp text, which is muted beside the white command
 * lines.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun TypeCommandLabel(strings: AppStrings) {
    Text(strings.typeCommand, color = Color.Gray, fontSize = 13.sp)
}
