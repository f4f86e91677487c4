/*
 * Renders a service as its name with its ports in parentheses in 11sp text, so SSH and 22 give
 * "SSH (22)".
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun FirewallRuleLabel(srvName: String, srvPorts: String) {
    Text(
        text = "$srvName ($srvPorts)",
        fontSize = 11.sp,
    )
}
