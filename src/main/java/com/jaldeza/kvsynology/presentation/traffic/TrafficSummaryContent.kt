/*
 * Shows the connection counts of a TrafficSummary: a localized caption from AppStrings, the total
 * as a large bold number, and a one-line breakdown. It uses the same 14 dp padding and caption
 * style as TrafficSpeedContent.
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
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

@Composable
internal fun TrafficSummaryContent(
    strings: AppStrings,
    summary: TrafficSummary,
) {
    Column(modifier = Modifier.padding(14.dp)) {
        Text(strings.activeConnections, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        // Unlike the other lines, this one sets no maxLines, so a very wide count wraps instead of
        // being cut off.
        Text(summary.totalConnections.toString(), fontSize = 20.sp, fontWeight = FontWeight.Bold, color = synologyBlue)
        // LAN shows localConnections and NET shows inboundConnections. Nothing here checks that
        // these two add up to the total shown above.
        Text(
            "LAN ${summary.localConnections} • NET ${summary.inboundConnections}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            maxLines = 1,
        )
    }
}
