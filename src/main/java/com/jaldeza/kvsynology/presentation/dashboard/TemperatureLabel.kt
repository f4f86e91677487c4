/*
 * Draws a small bold badge showing the system temperature in Celsius, prefixed with a dot and
 * tinted with the app's emerald color.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.domain.model.SystemInfo
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

/** Temperature badge text. */
@Composable
internal fun TemperatureLabel(info: SystemInfo) {
    // The temperature is inserted through its toString, so decimals and formatting depend on the
    // field's type. The color stays the same whatever the reading.
    Text(
        "● ${info.temperature}°C",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = synologyEmerald,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall
    )
}
