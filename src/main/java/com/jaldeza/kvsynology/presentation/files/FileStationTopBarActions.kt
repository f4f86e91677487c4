/*
 * Renders two or three icon actions into the top bar row, reading clipboard and currentPath and
 * writing the caller-owned dialog flag. The paste and refresh work is delegated to the view model.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Top bar actions: paste (only while something is on the clipboard), new folder and reload.
@Composable
internal fun RowScope.FileStationTopBarActions(
    clipboard: State<FileClipboard?>,
    viewModel: FileStationViewModel,
    showCreateFolderDialog: MutableState<Boolean>,
    currentPath: State<String>
) {
    // Reading clipboard.value during composition subscribes to it, so the paste button appears and
    // disappears as the clipboard state changes.
    if (clipboard.value != null) {
        IconButton(onClick = { viewModel.pasteClipboard() }) {
            Icon(Icons.Default.ContentPaste, contentDescription = "Paste")
        }
    }
    IconButton(onClick = { showCreateFolderDialog.value = true }) {
        Icon(Icons.Default.CreateNewFolder, contentDescription = "New folder")
    }
    // currentPath is read when the button is clicked, not when it is composed, so the refresh
    // reloads whichever directory is current at that moment.
    IconButton(onClick = { viewModel.loadDirectory(currentPath.value) }) {
        Icon(Icons.Default.Refresh, contentDescription = "Refresh")
    }
}
