/*
 * Emits a small "Tài nguyên" (resources) label followed by a chevron, both tinted synologyBlue;
 * the RowScope receiver leaves horizontal placement to the caller's Row.
 */
package com.jaldeza.kvsynology.presentation.dashboard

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
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

@Composable
fun RowScope.ResourcesRow() {
    // The 12 sp text pairs with the 16 dp chevron below, which keeps the trailer compact.
    Text("Tài nguyên", color = synologyBlue, fontSize = 12.sp)
    // A null content description makes the chevron decorative, so screen readers announce only the
    // adjacent text.
    Icon(Icons.Default.ChevronRight, null, modifier = Modifier.size(16.dp), tint = synologyBlue)
}
