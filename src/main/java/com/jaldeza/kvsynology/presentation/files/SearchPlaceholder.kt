/*
 * Supplies the fixed hint shown in the file search field while it is empty.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SearchPlaceholder {
    @Composable
    fun invoke() {
        // The string is rendered as written, with inherited style and colour, and the trailing
        // ellipsis is part of it.
        Text("Tìm kiếm tệp trong thư mục...")
    }
}
