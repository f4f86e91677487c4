/*
 * Shows the given string as plain text with default styling.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ParamText(p: String) {
    Text(p)
}
