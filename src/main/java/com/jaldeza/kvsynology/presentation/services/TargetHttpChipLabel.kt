/*
 * Composes a plain Text with the literal protocol name and default styling, and takes no
 * parameters.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Label "HTTP"; it is kept separate from SourceHttpChipLabel, so each copy changes on its
 * own.
 */
@androidx.compose.runtime.Composable
internal fun TargetHttpChipLabel() {
    Text("HTTP")
}
