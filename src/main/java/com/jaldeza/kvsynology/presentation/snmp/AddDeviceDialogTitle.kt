/*
 * Renders the add-device dialog's fixed Vietnamese title; the invoke operator lets it be called
 * like a function, as SnmpScreenSlots does.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object AddDeviceDialogTitle {
    @Composable
    operator fun invoke() {
      // Bold weight is set here, so callers cannot restyle this text.
      Text(
        text = "Thêm thiết bị SNMP từ xa",
        fontWeight = FontWeight.Bold,
      )
    }
}
