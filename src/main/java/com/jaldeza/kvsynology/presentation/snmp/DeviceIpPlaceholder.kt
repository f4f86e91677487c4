/*
 * Renders the placeholder hint of the add-device dialog's IP address field; callers pass nothing.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DeviceIpPlaceholder {
    @Composable
    operator fun invoke() {
      // Example address shown as text only; nothing here parses or checks it.
      Text(
        text = "192.168.1.1"
      )
    }
}
