package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same "Hủy" text as FileStationScreenComposable14. Keep both in step when wording changes.
 */
internal val FileStationScreenComposable17: @Composable RowScope.() -> Unit = {
    Text("Hủy")
}
