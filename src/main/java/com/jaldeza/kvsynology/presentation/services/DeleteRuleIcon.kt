package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.presentation.theme.synologyRose

/**
 * "Delete rule" icon; its description is the only label screen readers get.
 */
@androidx.compose.runtime.Composable
internal fun DeleteRuleIcon() {
    // The rose tint sets it apart from the blue edit icon; the 20.dp size matches it.
    Icon(
        Icons.Default.Delete, 
        contentDescription = "Xóa quy tắc",
        modifier = Modifier.size(20.dp),
        tint = synologyRose
    )
}
