/*
 * Fills the top bar's trailing actions row with two icon buttons. One clears the view model's chat
 * history and the other dismisses the sheet. The RowScope argument only matches the actions slot's
 * type and is never used.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Actions (clear + close) for the AI chat top bar. */
internal class AiChatTopBarActions(
    private val onDismiss: () -> Unit,
    private val viewModel: AiChatViewModel,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // History is cleared as soon as the button is tapped, with no confirmation.
        IconButton(onClick = { viewModel.clearHistory() }) {
            Icon(Icons.Outlined.DeleteOutline, contentDescription = "Xóa lịch sử")
        }
        IconButton(onClick = onDismiss) {
            Icon(Icons.Outlined.Close, contentDescription = "Đóng")
        }
    }
}
