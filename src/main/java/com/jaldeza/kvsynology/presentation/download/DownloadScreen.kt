/*
 * Shows the download task list and lets the user filter, add, pause, resume, delete and inspect
 * tasks. DownloadScreen collects the view model's filtered tasks, its filter and its pending
 * message. It also keeps local state for whether the add dialog is open and which task the detail
 * dialog shows. Rows are drawn by DownloadTaskItemContent, which calls the view model and sets
 * that inspected task, and TaskDetailDialog then fetches a fresh copy of that task.
 */
package com.jaldeza.kvsynology.presentation.download

import android.text.format.Formatter
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.domain.model.DownloadTask
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

/**
 * Local UI state is held with remember, while all task data comes from the view model's
 * StateFlows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadScreen(onOpenDrawer: () -> Unit, viewModel: DownloadViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val state by viewModel.tasks.collectAsState()
    val filter by viewModel.filter.collectAsState()
    val message by viewModel.message.collectAsState()
    val showAddTaskDialog = remember { mutableStateOf(false) }
    val inspectedTask = remember { mutableStateOf<DownloadTask?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Each new non-null message restarts this effect, which shows the text and clears it once the
    // snackbar ends. Clearing sets message to null, which reruns the effect as a no-op. A message
    // that arrives while one is showing cancels showSnackbar, which drops the old snackbar, and
    // the new text is shown instead.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearMessage()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.downloadStation, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onOpenDrawer) { Icon(Icons.Default.Menu, "Menu") } },
                actions = { TopAppBarActions(showAddTaskDialog, strings, viewModel) },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { showAddTaskDialog.value = true }, containerColor = synologyBlue) {
                AddDownloadTaskWhiteIcon(strings)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A chip is selected when filter equals its status string. These four strings are
                // the ones DownloadViewModel.tasks compares with task.status, and "all" means no
                // filtering.
                FilterChip(filter == "all", { viewModel.setFilter("all") }, { AllStatusText(strings) })
                FilterChip(filter == "downloading", { viewModel.setFilter("downloading") }, { DownloadingStatusText(strings) })
                FilterChip(filter == "paused", { viewModel.setFilter("paused") }, { PausedStatusText(strings) })
                FilterChip(filter == "finished", { viewModel.setFilter("finished") }, { FinishedStatusText(strings) })
            }
            // The value is copied into current so that the smart casts to Error and Success work,
            // because a delegated property cannot be smart cast.
            when (val current = state) {
                UiState.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
                UiState.Empty -> Text("Không có tác vụ tải xuống", Modifier.padding(16.dp))
                is UiState.Error -> Text(current.message, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                is UiState.Success -> {
                    val tasks = current.data
                    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Rows are keyed by task id, so a row keeps its state when tasks move. Ids
                        // must be unique within the list, because lazy lists reject duplicate
                        // keys. Every row gets the same null content type.
                        items(
                            tasks.size,
                            DownloadTaskKey({ it.id }, tasks),
                            DownloadTaskContentType(DownloadTaskDefaultContentType, tasks),
                        ) { i -> DownloadTaskItemContent(i, tasks, viewModel, inspectedTask) }
                    }
                }
            }
        }
    }
    // The link field's state is remembered inside this if. It leaves composition when the dialog
    // closes, so the next opening starts with an empty link.
    if (showAddTaskDialog.value) {
        var link by remember { mutableStateOf("") }
        // Confirm sends the raw text and closes the dialog at once. Blank input is not checked
        // here but in DownloadViewModel.addTask, which posts a message instead of calling the
        // repository.
        AlertDialog(
            onDismissRequest = { showAddTaskDialog.value = false },
            title = { Text(strings.addDownloadTask) },
            text = { OutlinedTextField(link, { link = it }, label = { Text(strings.enterUrlOrMagnet) }, singleLine = true) },
            confirmButton = {
                Button(onClick = {
                    viewModel.addTask(link)
                    showAddTaskDialog.value = false
                }) { StartDownloadText(strings) }
            },
            dismissButton = { TextButton(onClick = { showAddTaskDialog.value = false }) { Text(strings.cancel) } },
        )
    }
    inspectedTask.value?.let { task -> TaskDetailDialog(task, viewModel) { inspectedTask.value = null } }
}

@Composable
internal fun DownloadTaskCard(
    task: DownloadTask,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onDelete: () -> Unit,
    onClick: () -> Unit,
) {
    val strings = LocalAppStrings.current
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(task.title, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(statusLabel(task.status, strings), style = MaterialTheme.typography.bodySmall)
                }
                // Only "paused" gets a resume button, and "finished" gets none. Any other status,
                // including ones statusLabel does not know, gets a pause button.
                when (task.status) {
                    "paused" -> IconButton(onClick = onResume) { Icon(Icons.Default.PlayArrow, "Tiếp tục") }
                    "finished" -> Unit
                    else -> IconButton(onClick = onPause) { Icon(Icons.Default.Pause, strings.paused) }
                }
                IconButton(onClick = onDelete) { DeleteIconContent(strings) }
            }
            // task.progress is read as a fraction: 0.42 fills 42% of the bar and shows as 42% in
            // TaskDetailDialog, which multiplies it by 100.
            LinearProgressIndicator(progress = { task.progress }, modifier = Modifier.fillMaxWidth(), color = synologyBlue)
        }
    }
}

/**
 * The dialog opens with the list's copy of the task and replaces it with a fresh copy once
 * getTaskInfo returns. A null result falls back to the list copy.
 */
@Composable
private fun TaskDetailDialog(task: DownloadTask, viewModel: DownloadViewModel, onDismiss: () -> Unit) {
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    // Keyed on task.id only, so showing a different task restarts the fetch, while a new object
    // with the same id does not.
    val info by produceState(task, task.id) { value = viewModel.getTaskInfo(task.id) ?: task }
    // Formatter.formatFileSize turns a byte count into locale-formatted units such as kB or MB.
    val size = { bytes: Long -> Formatter.formatFileSize(context, bytes) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(info.title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("${strings.status}: ${statusLabel(info.status, strings)}")
                Text("${strings.fileSize}: ${size(info.size)}")
                // toInt truncates, so a progress of 0.999 shows as 99%, not 100%.
                Text("${strings.download}: ${size(info.additional.transfer.sizeDownloaded)} (${(info.progress * 100).toInt()}%)")
                Text("Tốc độ: ${size(info.additional.transfer.speedDownload)}/s")
                Text("${strings.storageLocation}: ${info.additional.detail.destination}")
                Text("URL: ${info.additional.detail.uri}")
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(strings.close) } },
    )
}

/**
 * Maps the three known status strings to localised labels. Any other value is returned unchanged
 * and shown as the raw string.
 */
private fun statusLabel(status: String, strings: AppStrings): String = when (status) {
    "downloading" -> strings.downloading
    "paused" -> strings.paused
    "finished" -> strings.finished
    else -> status
}
