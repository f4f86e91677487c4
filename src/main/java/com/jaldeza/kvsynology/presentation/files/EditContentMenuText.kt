package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Chỉnh sửa nội dung" (Edit content) is a plain () -> Unit lambda with no RowScope receiver.
 */
internal val EditContentMenuText: @Composable () -> Unit = {
    Text("Chỉnh sửa nội dung")
}
