package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold dialog title meaning "Edit service port"; the text is fixed.
 */
@androidx.compose.runtime.Composable
internal fun PortDialogTitle() {
    Text(
        "Chỉnh sửa Cổng Dịch vụ",
        fontWeight = FontWeight.Bold
    )
}
