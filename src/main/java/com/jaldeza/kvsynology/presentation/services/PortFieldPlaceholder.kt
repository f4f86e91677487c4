package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Shows the literal text "22"; it is not bound to any port state.
 */
@androidx.compose.runtime.Composable
internal fun PortFieldPlaceholder() {
    Text("22")
}
