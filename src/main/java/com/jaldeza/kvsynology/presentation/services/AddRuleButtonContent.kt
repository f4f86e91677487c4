package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Icon and text for "Add new rule"; the RowScope receiver restricts calls to a Row.
 */
@androidx.compose.runtime.Composable
internal fun RowScope.AddRuleButtonContent() {
    // Description is null because the Text next to it already names the action.
    Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(16.dp))
    // Puts a fixed 6.dp horizontal gap between the icon and the text.
    Spacer(Modifier.width(6.dp))
    Text("Thêm quy tắc mới")
}
