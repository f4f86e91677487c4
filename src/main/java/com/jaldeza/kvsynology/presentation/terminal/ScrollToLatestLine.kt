/*
 * A suspending helper that animates a lazy list to its last line, for example index 4 when there
 * are 5 lines. It does nothing when the list is empty.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun scrollToLatestLine(listState: LazyListState, lines: State<List<String>>) {
    if (lines.value.isNotEmpty()) {
        listState.animateScrollToItem(lines.value.size - 1)
    }
}
