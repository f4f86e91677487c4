/*
 * Renders the constant Vietnamese label of the device name field in the add-device dialog.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DeviceNameLabel {
    @Composable
    operator fun invoke() {
      // Fixed label text with no parameters; every caller shows it unchanged.
      Text(
        text = "Tên thiết bị"
      )
    }
}
