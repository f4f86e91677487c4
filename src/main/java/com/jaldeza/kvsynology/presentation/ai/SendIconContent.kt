/*
 * Draws the send button's icon and dims it whenever there is nothing to send or a reply is still
 * being generated. Both state holders are read during composition, so the tint updates when the
 * text or the generating flag changes.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Icon content for the AI chat send button. */
internal class SendIconContent(
    private val inputText: MutableState<String>,
    private val isGenerating: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            Icons.Default.Send,
            contentDescription = "Gửi",
            tint =
                if (inputText.value.isBlank() || isGenerating.value) {
                    // A muted theme color is used when the text is empty or whitespace-only, for
                    // example "  ", or while a reply is being generated.
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    Color.White
                },
        )
    }
}
