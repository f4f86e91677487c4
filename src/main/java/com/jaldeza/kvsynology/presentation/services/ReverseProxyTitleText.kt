package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold title label "Reverse Proxy"; the text is fixed, not taken from any state.
 */
@androidx.compose.runtime.Composable
internal fun ReverseProxyTitleText() {
    // Bold weight marks this as a heading rather than body text.
    Text("Reverse Proxy", fontWeight = FontWeight.Bold)
}
