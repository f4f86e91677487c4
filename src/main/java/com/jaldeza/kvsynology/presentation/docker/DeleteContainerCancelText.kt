package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same label as DeleteImageCancelText. Editing one leaves the other unchanged.
 */
internal object DeleteContainerCancelText {
    @Composable
    operator fun RowScope.invoke() {
        Text("Hủy")
    }
}
