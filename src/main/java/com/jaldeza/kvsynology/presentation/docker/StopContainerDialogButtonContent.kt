/*
 * Lays out a 14dp stop icon, a 4dp spacer and a 12sp label in a row, and lets the label wrap. It
 * needs RowScope, so it can only be called in a row or a button's content lambda.
 */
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

internal object StopContainerDialogButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // The description is null because the label follows in the row.
        Icon(Icons.Default.Stop, null, Modifier.size(14.dp))
        // The 14dp icon plus this 4dp gap puts the label 18dp from the start of the content.
        Spacer(Modifier.width(4.dp))
        // Unlike StopContainerButtonContent, this has no maxLines, so the label may wrap in a narrow row.
        Text("Dừng", fontSize = 12.sp)
    }
}
