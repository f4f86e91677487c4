/*
 * Renders one suggestion chip for each lazy-list index. The chip is labelled with that item's text
 * and sends the text as a chat message when tapped.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SuggestionChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

internal class SuggestionItemContent(
    private val items: List<*>,
    private val viewModel: AiChatViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items and the element must be a String, or this line throws.
        val prompt = items.get(index) as String
        SuggestionChip(
            onClick = AiChatSendPrompt(viewModel, prompt),
            label = { SuggestionText(prompt)() },
            shape = RoundedCornerShape(16.dp),
        )
    }
}
