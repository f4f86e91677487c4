/*
 * Emits a plain Text with default style, so any chip styling comes from whatever composable hosts
 * it.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Label "HTTP"; the text is identical to TargetHttpChipLabel's, so editing one leaves the
 * other unchanged.
 */
@androidx.compose.runtime.Composable
internal fun SourceHttpChipLabel() {
    Text("HTTP")
}
