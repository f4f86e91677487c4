/*
 * Renders a dashboard list entry as a fixed-height surface card with a header row and a CPU
 * sparkline; tapping anywhere on it calls onNavigateToMonitor. Reading history.value during
 * composition ties the card to that State, so it recomposes and redraws the chart whenever a new
 * utilization list is published. The header claims twenty samples, but this composable does no
 * trimming and charts whatever list it receives.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.domain.model.SystemUtilization
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

/** Clickable card with a tiny CPU history chart. */
@Composable
internal fun LazyItemScope.CpuHistoryItem(onNavigateToMonitor: () -> Unit, history: State<List<SystemUtilization>>) {
    // The clickable sits on the card itself, so the whole 160dp area is one tap target. The fixed
    // height keeps the card's size steady in the lazy list as chart data changes.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .clickable { onNavigateToMonitor() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        // The 16dp padding insets both the header and the chart from the card's rounded edges.
        Column(modifier = Modifier.padding(16.dp)) {
            // SpaceBetween pins the label to the left edge and the icon to the right edge of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Lịch sử CPU (20 mẫu gần nhất)",
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The null content description marks the icon as decorative; the tap meaning comes
                // only from the card's clickable.
                Icon(
                    Icons.Default.OpenInNew,
                    null,
                    modifier = Modifier.size(14.dp),
                    tint = synologyBlue
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Each sample is mapped to its cpuPercent in the same order, so the chart's order
            // follows the history list. An empty history passes an empty list to SparklineChart.
            SparklineChart(data = history.value.map { it.cpuPercent })
        }
    }
}
