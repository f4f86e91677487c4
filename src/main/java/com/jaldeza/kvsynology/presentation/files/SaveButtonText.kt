package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver means this only fits Row-scoped slots, such as Button content. "Lưu" means
 * Save.
 */
internal val SaveButtonText: @Composable RowScope.() -> Unit = {
    Text("Lưu")
}
