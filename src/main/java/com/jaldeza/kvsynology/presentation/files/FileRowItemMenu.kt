/*
 * Builds the dropdown entries for one file row from a FileItem and callbacks supplied by the
 * caller, who also owns expandedMenu and every action. The code here only decides which entries
 * appear and in what order. File-only entries come first, followed by a divider, then Cut, Copy
 * and Rename, and Delete is set apart by a final divider.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.FileItem

// Entries of a file row's overflow menu; each entry closes the menu before running its action.
// Download, edit and share link are only offered for files, not folders.
@Composable
internal fun ColumnScope.FileRowItemMenu(
    file: FileItem,
    onDownload: () -> Unit,
    onEdit: (() -> Unit)?,
    onShareLink: () -> Unit,
    onCut: () -> Unit,
    onCopy: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    expandedMenu: MutableState<Boolean>
) {
    // When isdir is true the whole block is skipped, divider included, so a folder's menu starts
    // at Cut.
    if (!file.isdir) {
        DropdownMenuItem(
            text = { Text("Download") },
            onClick = {
                expandedMenu.value = false
                onDownload()
            },
            leadingIcon = { Icon(Icons.Default.Download, contentDescription = null) }
        )
        // Edit is optional: passing null for onEdit hides the entry even for files, while Download
        // and Share link always appear for them.
        if (onEdit != null) {
            DropdownMenuItem(
                text = { Text("Edit") },
                onClick = {
                    expandedMenu.value = false
                    onEdit()
                },
                leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
            )
        }
        DropdownMenuItem(
            text = { Text("Share link") },
            onClick = {
                expandedMenu.value = false
                onShareLink()
            },
            leadingIcon = { Icon(Icons.Default.Share, contentDescription = null) }
        )
        // This divider is drawn only when the file-only block was shown, so folders get no leading
        // separator.
        HorizontalDivider()
    }
    // Cut and Copy are offered for files and folders alike; what happens to the item is decided
    // entirely by the callbacks.
    DropdownMenuItem(
        text = { Text("Cut") },
        onClick = {
            expandedMenu.value = false
            onCut()
        },
        leadingIcon = { Icon(Icons.Default.ContentCut, contentDescription = null) }
    )
    DropdownMenuItem(
        text = { Text("Copy") },
        onClick = {
            expandedMenu.value = false
            onCopy()
        },
        leadingIcon = { Icon(Icons.Default.ContentCopy, contentDescription = null) }
    )
    DropdownMenuItem(
        text = { Text("Rename") },
        onClick = {
            expandedMenu.value = false
            onRename()
        },
        leadingIcon = { Icon(Icons.Default.DriveFileRenameOutline, contentDescription = null) }
    )
    // Keeps Delete visually apart from the entries above it, for folders as well as files.
    HorizontalDivider()
    DropdownMenuItem(
        text = { Text("Delete") },
        onClick = {
            expandedMenu.value = false
            onDelete()
        },
        leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null) }
    )
}
