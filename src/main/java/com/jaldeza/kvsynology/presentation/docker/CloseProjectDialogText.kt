package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Same content as CloseContainerDialogText. Editing one leaves the other unchanged.
 */
internal object CloseProjectDialogText {
    @Composable
    operator fun RowScope.invoke() {
        Text("Đóng", fontSize = 12.sp)
    }
}
