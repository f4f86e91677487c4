/*
 * Builds the chat sheet's Material 3 top bar with a semibold title, the close button in the
 * navigation slot, and the clear and close actions at the trailing end. Both slots receive the
 * same dismiss callback, so the bar shows two close buttons.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Top bar for the AI chat bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
internal class AiChatTopBar(
    private val onDismiss: () -> Unit,
    private val viewModel: AiChatViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Adapter objects are created anew on each recomposition and invoked at once; they hold no
        // state.
        TopAppBar(
            title = { Text("Trợ lý AI", fontWeight = FontWeight.SemiBold) },
            navigationIcon = { AiChatNavigationIcon(onDismiss)() },
            actions = { AiChatTopBarActions(onDismiss, viewModel)(this) },
        )
    }
}
