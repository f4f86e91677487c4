package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Small "Change port" action; the RowScope receiver restricts calls to a Row.
 */
@androidx.compose.runtime.Composable
internal fun RowScope.ChangePortButtonContent() {
    // Description is null because the "Change port" text next to it names the action.
    Icon(
        Icons.Default.Edit,
        contentDescription = null,
        modifier = Modifier.size(14.dp)
    )
    // Puts a 4.dp gap between the 14.dp icon and the 12.sp text.
    Spacer(Modifier.width(4.dp))
    Text("Đổi cổng", fontSize = 12.sp)
}
