/*
 * Renders the fixed rename label; it takes no parameters and holds no state.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RenameMenuText {
    @Composable
    fun invoke() {
        // The style and colour come from the enclosing LocalTextStyle and LocalContentColor.
        Text("Đổi tên")
    }
}
