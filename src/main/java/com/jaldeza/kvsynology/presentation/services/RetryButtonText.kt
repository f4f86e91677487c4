package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/**
 * "Retry" label; the RowScope receiver means it can only be called inside a Row.
 */
@androidx.compose.runtime.Composable
internal fun RowScope.RetryButtonText() {
    Text("Thử lại")
}
