package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon

/**
 * "Add rule" icon; its tint is fixed to white whatever the theme.
 */
@androidx.compose.runtime.Composable
internal fun AddRuleFabIcon() {
    Icon(Icons.Default.Add, contentDescription = "Thêm quy tắc", tint = androidx.compose.ui.graphics.Color.White)
}
