/*
 * Renders the AI chat sheet body as one lazy list: a placeholder when there are no messages, a row
 * per message, then a progress indicator while generating. The caller supplies the state holders
 * and scroll state, then calls the instance like a composable with the sheet's padding.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues

import com.jaldeza.kvsynology.domain.model.ChatMessage

class AiChatBottomSheetContent(
    private val listState: LazyListState,
    private val messages: State<List<ChatMessage>>,
    private val clipboardManager: ClipboardManager,
    private val isGenerating: State<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The horizontal padding sits outside the list, while contentPadding adds 12dp inside
            // the scroll area above the first item and below the last.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // State is read inside the list content so only the list is invalidated
                if (messages.value.isEmpty()) item { EmptyChatPlaceholder() }
                val messageList = messages.value
                // Without a key, rows are matched to messages by position.
                items(messageList) { message ->
                    ChatMessageRow(message, clipboardManager)
                }
                // This is emitted after the messages so it appears last, and it also shows
                // alongside the empty placeholder.
                if (isGenerating.value) item { GeneratingIndicator() }
            }
        }
    }
}
