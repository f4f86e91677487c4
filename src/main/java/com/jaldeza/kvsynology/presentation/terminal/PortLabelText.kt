/*
 * Shows the port field's label as plain text.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PortLabelText(portLabel: String) {
    Text(portLabel)
}
