/*
 * Lays out a 14dp play icon, a 4dp spacer and a short 12sp label in a row.
 * StartContainerButtonContent uses a larger icon and a longer one-line label, so this is the more
 * compact of the two.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As an object with no fields, calling it only emits the three children and reads nothing else.
 */
internal object StartContainerDialogButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // This icon is 14dp, while StartContainerButtonContent uses 16dp. The description is null because
        // the text follows.
        Icon(Icons.Default.PlayArrow, null, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        // There is no maxLines, so the label can wrap. The 14dp icon plus the 4dp gap gives an
        // 18dp offset.
        Text("Khởi chạy", fontSize = 12.sp)
    }
}
