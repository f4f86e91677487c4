/*
 * Supplies the Close label for the share-link dialog's dismiss button, reached through
 * with(ShareLinkCloseButtonText) because invoke is a RowScope member extension.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ShareLinkCloseButtonText {
    /**
     * The RowScope receiver limits this to Row content, although the Text uses none of its
     * modifiers.
     */
    @Composable
    fun RowScope.invoke() {
        Text("Đóng")
    }
}
