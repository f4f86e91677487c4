/*
 * Sends the item and its trimmed new name to the view model, then clears itemToRename, the
 * caller-owned state holding the pending item.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.FileItem

// Confirm button of the rename dialog; blank names are ignored.
@Composable
internal fun RenameConfirmButton(
    viewModel: FileStationViewModel,
    item: FileItem,
    renameText: MutableState<String>,
    itemToRename: MutableState<FileItem?>
) {
    Button(onClick = {
        if (!renameText.value.isBlank()) {
            viewModel.renameItem(item, renameText.value.trim())
            // Only the pending item is reset here; unlike the create-folder button, renameText
            // keeps its value.
            itemToRename.value = null
        }
    }) {
        Text("Rename")
    }
}
