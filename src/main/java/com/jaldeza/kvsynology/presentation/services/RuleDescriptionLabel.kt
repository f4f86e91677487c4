/*
 * Renders a single hard-coded Vietnamese string, so changing the app language leaves it unchanged.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text

/**
 * Field label meaning "Service description name"; it is static text.
 */
@androidx.compose.runtime.Composable
internal fun RuleDescriptionLabel() {
    Text("Tên mô tả dịch vụ")
}
