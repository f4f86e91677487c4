/*
 * Sends the trimmed name to the view model, then clears both pieces of caller-owned state, the
 * name text and the dialog flag.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Confirm button of the create-folder dialog; blank names are ignored.
@Composable
internal fun CreateFolderConfirmButton(
    viewModel: FileStationViewModel,
    newFolderName: MutableState<String>,
    showCreateFolderDialog: MutableState<Boolean>
) {
    Button(onClick = {
        if (!newFolderName.value.isBlank()) {
            // Trimming strips padding, so a typed "  docs " is sent as "docs".
            viewModel.createFolder(newFolderName.value.trim())
            // Reset so the dialog starts empty the next time it opens.
            newFolderName.value = ""
            showCreateFolderDialog.value = false
        }
    }) {
        Text("Create")
    }
}
