/*
 * Supplies the row content for a details button: a 12sp label followed by a 16dp chevron, with no
 * spacer between them. Because it extends RowScope, callers invoke it inside a row or a button's
 * content lambda.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text comes first, then the chevron, so the arrow trails the label inside the row.
 */
internal object PackageDetailsButtonContent {
    @Composable
    operator fun RowScope.invoke() {
        // With no Spacer, the chevron sits right against the end of the label; any gap has to come
        // from the row's arrangement.
        Text("Gói ứng dụng", fontSize = 12.sp)
        // The description is null because the chevron is decorative and the text beside it names
        // the action.
        Icon(Icons.Default.ChevronRight, null, Modifier.size(16.dp))
    }
}
