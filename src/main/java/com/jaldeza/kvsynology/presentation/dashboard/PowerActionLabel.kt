/*
 * Picks the power button's text from the selected action string.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Button label for the selected power action. */
@Composable
internal fun RowScope.PowerActionLabel(selectedPowerAction: MutableState<String>) {
    // Only the exact value "reboot" gives the restart label; every other value shows power-off.
    Text(if (selectedPowerAction.value == "reboot") "Khởi động lại" else "Tắt nguồn")
}
