package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object StopContainerButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // The description is null because the label follows in the same row.
        Icon(Icons.Default.Stop, null, Modifier.size(14.dp))
        // The icon size and this gap match StopContainerDialogButtonContent, so the line limit is
        // the only difference between the two.
        Spacer(Modifier.width(4.dp))
        // maxLines = 1 stops wrapping. The 14dp icon plus the 4dp gap gives an 18dp offset;
        // StopContainerDialogButtonContent omits maxLines.
        Text("Dừng", fontSize = 12.sp, maxLines = 1)
    }
}
