/*
 * Renders the placeholder text of the device name field in the add-device dialog; callers pass
 * nothing.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DeviceNamePlaceholder {
    @Composable
    operator fun invoke() {
      // Sample device text, rendered as given and never read back.
      Text(
        text = "Router Mikrotik / Switch Cisco"
      )
    }
}
