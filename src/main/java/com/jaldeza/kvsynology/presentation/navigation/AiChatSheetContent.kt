/*
 * Shows the AI chat bottom sheet with an AiChatViewModel from Hilt. Dismissing it writes false
 * into the caller's showAiChatSheet, the same flag the bubble tap sets to true.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.presentation.ai.AiChatBottomSheet
import com.jaldeza.kvsynology.presentation.ai.AiChatViewModel

@Composable
internal fun AiChatSheetContent(showAiChatSheet: MutableState<Boolean>) {
    AiChatBottomSheet(
        viewModel = hiltViewModel<AiChatViewModel>(),
        onDismiss = { showAiChatSheet.value = false },
    )
}
