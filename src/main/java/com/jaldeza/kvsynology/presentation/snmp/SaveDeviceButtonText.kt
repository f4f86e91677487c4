/*
 * Renders the fixed Vietnamese save label for the confirm button, taking a RowScope the button's
 * content lambda forwards.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SaveDeviceButtonText {
    @Composable
    operator fun invoke(
      scope: RowScope
    ) {
      Text(
        text = "Lưu thiết bị"
      )
    }
}
