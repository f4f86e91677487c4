/*
 * Shows a network interface's link state as a small bold label, colored SynologyEmerald when the
 * link is up and gray otherwise.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.domain.model.NetworkInterfaceInfo
import com.jaldeza.kvsynology.presentation.theme.SynologyEmerald

internal class NetworkInterfaceStatusText(private val nic: NetworkInterfaceInfo) {
    @Composable
    @Suppress("LongMethod")
    fun Content() {
        // Only the exact lowercase "up" counts as connected; any other status, such as "UP" or an
        // empty value, gives DISCONNECTED. For example, status "up" with speedMbps 1000 gives
        // "CONNECTED (1000 Mbps)".
        val statusText =
            if (nic.status == "up") "CONNECTED (${nic.speedMbps} Mbps)" else "DISCONNECTED"
        val statusColor = if (nic.status == "up") SynologyEmerald else Color.Gray

        Text(
            text = statusText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = statusColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
