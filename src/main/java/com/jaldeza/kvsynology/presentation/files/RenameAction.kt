/*
 * A callback that starts renaming a file by storing it in shared state and filling the rename text
 * with its current name.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.runtime.MutableState

import com.jaldeza.kvsynology.domain.model.FileItem

private class RenameAction(
    private val file: FileItem,
    private val itemToRename: MutableState<FileItem?>,
    private val renameText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        itemToRename.value = file
        renameText.value = file.name
    }
}
