/*
 * Renders the constant Vietnamese label of the add-device dialog's IP address field.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DeviceIpLabel {
    @Composable
    operator fun invoke() {
      // Fixed label text; it does not depend on any input state.
      Text(
        text = "Địa chỉ IP máy chủ"
      )
    }
}
