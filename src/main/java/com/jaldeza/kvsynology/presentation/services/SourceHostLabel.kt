/*
 * Renders a single hard-coded Vietnamese string with default Text styling and takes no parameters.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Field label meaning "Domain name (FQDN)"; the text is fixed, not localized.
 */
@androidx.compose.runtime.Composable
internal fun SourceHostLabel() {
    Text("Tên miền (FQDN)")
}
