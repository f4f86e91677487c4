package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object CopyLogsButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // The description is null because the label follows in the row.
        Icon(Icons.Default.ContentCopy, null, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        // There is no maxLines, so the label can wrap. The 14dp icon plus the 4dp gap puts the
        // text 18dp in.
        Text("Sao chép", fontSize = 12.sp)
    }
}
