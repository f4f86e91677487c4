package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * "Cancel" label; the RowScope receiver restricts calls to a Row.
 */
@androidx.compose.runtime.Composable
internal fun RowScope.PortDialogCancelButtonText() {
    Text("Hủy")
}
