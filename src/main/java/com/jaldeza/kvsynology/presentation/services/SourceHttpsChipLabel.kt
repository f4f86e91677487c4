/*
 * Renders the literal protocol name with default Text styling and takes no parameters or state.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Label "HTTPS"; the text is identical to TargetHttpsChipLabel's, so editing one leaves the
 * other unchanged.
 */
@androidx.compose.runtime.Composable
internal fun SourceHttpsChipLabel() {
    Text("HTTPS")
}
