/*
 * Shows the cancel caption as plain text, and can only be called from a RowScope such as a
 * button's content.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelButtonLabel(cancelLabel: String) {
    Text(cancelLabel)
}
