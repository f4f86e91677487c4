/*
 * Shows the live receive and transmit speeds from a TrafficSummary as a small padded block: a
 * caption line, then one bold line per direction. Both speeds pass through formatSpeed, so their
 * units and precision come from that shared helper. Each line is held to one line, so long text is
 * cut off rather than wrapped.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.domain.model.TrafficSummary
import com.jaldeza.kvsynology.presentation.common.formatSpeed
import com.jaldeza.kvsynology.presentation.theme.synologyBlue
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@Composable
internal fun TrafficSpeedContent(
    summary: TrafficSummary,
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Text("↓ RX / ↑ TX", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        // Inbound is drawn in synologyBlue and outbound in synologyEmerald, so colour as well as
        // the arrow tells the two directions apart.
        Text("↓ ${formatSpeed(summary.currentInboundSpeed)}", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = synologyBlue, maxLines = 1)
        Text("↑ ${formatSpeed(summary.currentOutboundSpeed)}", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = synologyEmerald, maxLines = 1)
    }
}
