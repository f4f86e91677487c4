package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same label as DeleteImageConfirmText. Editing one leaves the other unchanged.
 */
internal object DeleteContainerConfirmText {
    @Composable
    operator fun RowScope.invoke() {
        Text("Xóa")
    }
}
