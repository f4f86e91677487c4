package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Field label meaning "Port"; the English word follows in brackets.
 */
@androidx.compose.runtime.Composable
internal fun PortFieldLabel() {
    Text("Cổng (Port)")
}
