package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The "Xóa" (Delete) label has a RowScope receiver, so it must go into a Row-scoped slot.
 */
internal val DeleteConfirmButtonText: @Composable RowScope.() -> Unit = {
    Text("Xóa")
}
