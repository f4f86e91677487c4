/*
 * Composes a plain Text holding the literal protocol name, with default styling and no inputs.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Label "HTTPS"; it is kept separate from SourceHttpsChipLabel, so each copy changes on its
 * own.
 */
@androidx.compose.runtime.Composable
internal fun TargetHttpsChipLabel() {
    Text("HTTPS")
}
