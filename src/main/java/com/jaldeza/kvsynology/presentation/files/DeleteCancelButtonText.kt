package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same "Hủy" text as RenameCancelButtonText. Keep both in step when wording changes.
 */
internal val DeleteCancelButtonText: @Composable RowScope.() -> Unit = {
    Text("Hủy")
}
