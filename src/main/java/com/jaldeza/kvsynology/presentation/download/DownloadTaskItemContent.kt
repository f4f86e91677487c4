/*
 * Renders one row of the download list. It takes the task at the given index and wires its pause,
 * resume and delete buttons to the view model's toggleTask with the matching action word. A tap
 * stores the task in the shared state that DownloadScreen watches to open its detail dialog.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.DownloadTask

@Composable
internal fun LazyItemScope.DownloadTaskItemContent(
    index: Int,
    items: List<DownloadTask>,
    viewModel: DownloadViewModel,
    inspectedTask: MutableState<DownloadTask?>,
) {
    val task = items[index]
    // Not remembered, so these lambdas are rebuilt on every recomposition.
    val onPause = { viewModel.toggleTask(task.id, "pause") }
    val onResume = { viewModel.toggleTask(task.id, "resume") }
    val onDelete = { viewModel.toggleTask(task.id, "delete") }
    // Keyed on task so a reused slot does not keep opening the task it showed before.
    val onClick = remember(task) { { inspectedTask.value = task } }
    DownloadTaskCard(
        task,
        onPause,
        onResume,
        onDelete,
        onClick,
    )
}
