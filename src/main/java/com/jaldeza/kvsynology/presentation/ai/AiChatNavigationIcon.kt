/*
 * Renders a single close button for the chat top bar's navigation slot. Each instance is a
 * composable lambda that callers build and then invoke inside composition.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Navigation icon (close) for the AI chat top bar. */
internal class AiChatNavigationIcon(
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tapping runs the dismiss callback directly, with no confirmation step.
        IconButton(onClick = onDismiss) {
            Icon(Icons.Outlined.Close, contentDescription = "Đóng")
        }
    }
}
