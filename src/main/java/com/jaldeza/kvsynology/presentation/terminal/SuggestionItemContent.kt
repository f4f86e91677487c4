/*
 * Shows one suggested command as a chip with dark container and border colors, and sends a tap to
 * ExecuteCommandAction along with the view model.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * ExecuteCommandAction is called while the chip is composed, not on tap; the callback it returns
 * becomes the chip's click handler.
 */
@Composable
internal fun SuggestionItemContent(
    it: String,
    viewModel: TerminalViewModel,
) {
    // A tap runs this chip's text through ExecuteCommandAction.
    SuggestionChip(
        onClick = ExecuteCommandAction(viewModel, it),
        label = { CommandText(it) },
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = Color(0xFF21262D),
        ),
        border = SuggestionChipDefaults.suggestionChipBorder(
            enabled = true,
            borderColor = Color(0xFF30363D),
        ),
    )
}
