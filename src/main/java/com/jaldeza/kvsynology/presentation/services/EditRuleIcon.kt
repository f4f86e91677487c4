package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

/**
 * "Edit rule" icon; its description is the only label screen readers get.
 */
@androidx.compose.runtime.Composable
internal fun EditRuleIcon() {
    // Set to 20.dp so it matches the delete icon's size.
    Icon(
        Icons.Default.Edit, 
        contentDescription = "Chỉnh sửa quy tắc",
        modifier = Modifier.size(20.dp),
        tint = synologyBlue
    )
}
