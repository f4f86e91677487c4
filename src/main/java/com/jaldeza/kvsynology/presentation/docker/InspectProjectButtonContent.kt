/*
 * Fills a button row with a 16dp info icon, a 4dp spacer and a 12sp label, in that order. As a
 * RowScope extension it can only be invoked inside a row, and the row's arrangement and alignment
 * decide where the group sits.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object InspectProjectButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // The description is null; the text that follows is what gets announced.
        Icon(Icons.Default.Info, null, Modifier.size(16.dp))
        // This gap is 4dp, while InspectContainerButtonContent uses 6dp, so the two inspect
        // buttons space icon and label differently.
        Spacer(Modifier.width(4.dp))
        // There is no maxLines here, so the label can wrap. The 16dp icon plus the 4dp gap gives a
        // 20dp offset.
        Text("Chi tiết", fontSize = 12.sp)
    }
}
