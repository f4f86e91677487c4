/*
 * Renders one fixed Vietnamese string with default styling and takes no parameters.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Field label meaning "Port"; it does not show or check any port value.
 */
@androidx.compose.runtime.Composable
internal fun SourcePortLabel() {
    Text("Cổng")
}
