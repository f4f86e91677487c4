/*
 * Shows memory load from a shared telemetry State as a label, a whole-number percentage and a
 * horizontal bar in the emerald theme color. As an extension on ColumnScope, invoke must be called
 * inside a Column's content. Text and bar both read memoryPercent from the same State, so a new
 * SystemUtilization updates them together.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.SystemUtilization
import com.jaldeza.kvsynology.presentation.theme.SynologyEmerald

/**
 * The State is held rather than its value, so reads always reflect the newest telemetry.
 */
internal class RamUsageCard(
    private val telemetry: State<SystemUtilization>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "RAM",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // toInt drops the fraction, so 83.6 renders as 83%.
            Text(
                text = "${telemetry.value.memoryPercent.toInt()}%",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = SynologyEmerald
            )
            // Progress is read lazily from the state, clamped to 0..1
            val progress: () -> Float = remember(telemetry) {
                {
                    (telemetry.value.memoryPercent / 100f).toFloat().coerceIn(0f, 1f)
                }
            }
            // The lambda survives updates because remember is keyed on the State object, and the
            // bar reads the value lazily. A memoryPercent of 112 becomes 1.12 and is clamped to a
            // full bar; below zero yields an empty one.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                color = SynologyEmerald
            )
        }
    }
}
