/*
 * Places two icon buttons in the calling row: one sets the caller's showAddTaskDialog flag to
 * true, the other asks DownloadViewModel to reload tasks.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.TopAppBarActions(
    showAddTaskDialog: MutableState<Boolean>,
    strings: AppStrings,
    viewModel: DownloadViewModel,
) {
    // remember keeps one lambda across recompositions; it holds the MutableState object, so clicks
    // still write the caller's state.
    val onAdd = remember { { showAddTaskDialog.value = true } }
    IconButton(onClick = onAdd) {
        AddDownloadTaskIcon(strings)
    }
    // Each click calls loadTasks again.
    IconButton(onClick = { viewModel.loadTasks() }) {
        RefreshIcon(strings)
    }
}
