/*
 * Draws the AI chat as a modal bottom sheet. The scaffold body shows the messages, and the bottom
 * bar holds a sideways-scrolling row of suggestions above the input row. Messages and the
 * isGenerating flag come from AiChatViewModel flows collected here, while the draft text stays
 * local to the sheet. Sending hands the draft to the view model and clears the field. Each change
 * in message count scrolls the list to its last item. ChatMessageRow draws one message bubble with
 * a copy button.
 */
package com.jaldeza.kvsynology.presentation.ai

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.ChatMessage

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiChatBottomSheet(viewModel: AiChatViewModel, onDismiss: () -> Unit) {
    val messages = viewModel.messages.collectAsState()
    val isGenerating = viewModel.isGenerating.collectAsState()
    // This is a plain remember, so the draft survives recomposition but is lost when the sheet
    // leaves composition.
    val inputText = remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    val clipboardManager = LocalClipboardManager.current
    val suggestions = viewModel.suggestions
    // Keyed on the message count, so it reruns only when that count changes: with 3 messages it
    // scrolls to index 2. A last message whose text changes in place does not trigger a rescroll.
    // The isNotEmpty check avoids scrolling to index -1.
    LaunchedEffect(messages.value.size) {
        if (messages.value.isNotEmpty()) listState.animateScrollToItem(messages.value.size - 1)
    }

    // Dismissing the sheet calls onDismiss, which is also handed to the top bar.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Scaffold(
            topBar = { AiChatTopBar(onDismiss, viewModel)() },
            bottomBar = {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(
                            suggestions.size,
                            key = SuggestionItemsKey({ it!! }, suggestions),
                            contentType = SuggestionItemsContentType(NullContentType, suggestions),
                            itemContent = { SuggestionItemContent(suggestions, viewModel)(this, it) },
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // weight(1f) gives the field all the width the send button leaves.
                        OutlinedTextField(
                            value = inputText.value,
                            onValueChange = { inputText.value = it },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text("Nhập câu hỏi...") },
                            shape = RoundedCornerShape(16.dp),
                        )
                        // The text is sent as typed and then cleared. enabled blocks blank drafts,
                        // and blocks a new send while a reply is being generated.
                        FilledIconButton(
                            onClick = {
                                viewModel.sendMessage(inputText.value)
                                inputText.value = ""
                            },
                            enabled = inputText.value.isNotBlank() && !isGenerating.value,
                            content = { SendIconContent(inputText, isGenerating)() },
                        )
                    }
                }
            },
        ) { padding -> AiChatBottomSheetContent(listState, messages, clipboardManager, isGenerating)(padding) }
    }
}

/**
 * Static hint text in the muted onSurfaceVariant colour.
 */
@Composable
fun EmptyChatPlaceholder() {
    Text(
        "Hỏi tôi về CPU, RAM, nhiệt độ, thông tin hệ thống hoặc các tiến trình của NAS.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** A message bubble, the user's on the right; its copy button puts the text on the clipboard. */
@Composable
fun ChatMessageRow(message: ChatMessage, clipboardManager: ClipboardManager) {
    // The role must equal "user" exactly. Any other role, or a differently cased one, is drawn at
    // the start in surfaceVariant.
    val mine = message.role == "user"
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            modifier = Modifier.widthIn(max = 300.dp),
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // weight(1f, fill = false) lets a short message keep a narrow bubble. A long one
                // wraps inside the 300 dp cap and still leaves room for the copy button.
                Text(message.content, modifier = Modifier.weight(1f, fill = false).padding(12.dp))
                IconButton(onClick = { clipboardManager.setText(AnnotatedString(message.content)) }) {
                    Icon(Icons.Outlined.ContentCopy, contentDescription = "Sao chép")
                }
            }
        }
    }
}

/**
 * A 16 dp spinner next to a status text, laid out in one row.
 */
@Composable
fun GeneratingIndicator() {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Text("Đang trả lời...", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
