/*
 * Fills a button row with a play icon, a 4dp gap and a 12sp label that stays on one line. It
 * extends RowScope, so it runs only inside a row, and the three children are laid out in call
 * order.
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

internal object StartContainerButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // This icon is 16dp, not the 14dp of StartContainerDialogButtonContent. The description is null because
        // the text follows.
        Icon(Icons.Default.PlayArrow, null, Modifier.size(16.dp))
        // The gap matches StartContainerDialogButtonContent; the two differ only in icon size,
        // label text and the line limit.
        Spacer(Modifier.width(4.dp))
        // maxLines = 1 keeps this longer label on one line. The 16dp icon plus the 4dp gap puts
        // the text 20dp in.
        Text("Khởi chạy container", fontSize = 12.sp, maxLines = 1)
    }
}
