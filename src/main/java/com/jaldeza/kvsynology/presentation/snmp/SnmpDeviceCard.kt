/*
 * Draws one SNMP device as a full-width card: its name and address always, then either its polled
 * system name, description and uptime, or a single not-responding line in rose.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.SnmpDevice
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
fun SnmpDeviceCard(device: SnmpDevice) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(device.name, fontWeight = FontWeight.Bold)
            Text(device.ip, style = MaterialTheme.typography.bodySmall)
            // reachable alone picks the branch; sysName, sysDescr and sysUpTime are shown only
            // when it is true.
            if (device.reachable) {
                Text("● ${device.sysName}", color = synologyEmerald)
                // A null description renders as an empty line rather than the text null.
                Text(device.sysDescr.orEmpty(), style = MaterialTheme.typography.bodySmall)
                Text("Thời gian hoạt động: ${device.sysUpTime}", style = MaterialTheme.typography.bodySmall)
            } else {
                Text("● Không phản hồi", color = synologyRose)
            }
        }
    }
}
