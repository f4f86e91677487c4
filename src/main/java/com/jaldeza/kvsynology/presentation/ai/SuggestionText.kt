/*
 * Renders a suggestion chip's label: the prompt string, unchanged, at a fixed 12 sp font size.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Text content for a suggestion chip. */
internal class SuggestionText(
    private val prompt: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(prompt, fontSize = 12.sp)
    }
}
