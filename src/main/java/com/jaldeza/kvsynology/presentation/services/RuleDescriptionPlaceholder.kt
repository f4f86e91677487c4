/*
 * Renders one literal Vietnamese example string and never reads app strings or state.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Example placeholder text; it is fixed and holds no real value.
 */
@androidx.compose.runtime.Composable
internal fun RuleDescriptionPlaceholder() {
    Text("Ví dụ: Vaultwarden, AdGuard...")
}
