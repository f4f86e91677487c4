/*
 * Supplies a button's content: a 16dp terminal icon, a 6dp gap and a 12sp label. It extends
 * RowScope, so it can only be called inside a row or a button's content, and the children are
 * placed in call order, from start to end.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object InspectContainerButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // The description is null, so screen readers skip the icon and announce the adjacent label
        // instead.
        Icon(Icons.Default.Terminal, null, Modifier.size(16.dp))
        // A 6dp gap after the 16dp icon puts the label 22dp from the row start.
        Spacer(Modifier.width(6.dp))
        // No maxLines is set, so a narrow row can wrap this label onto several lines. Its 6dp gap
        // is wider than the 4dp used by the other icon-and-label contents here.
        Text("Nhật ký & Chi tiết", fontSize = 12.sp)
    }
}
