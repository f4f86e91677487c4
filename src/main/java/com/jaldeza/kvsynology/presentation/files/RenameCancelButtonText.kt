package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Renders the same "Hủy" (Cancel) text as DeleteCancelButtonText. Editing one does not
 * change the other.
 */
internal val RenameCancelButtonText: @Composable RowScope.() -> Unit = {
    Text("Hủy")
}
