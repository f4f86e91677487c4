/*
 * A no-argument callback that marks a file for deletion by storing it in shared Compose state,
 * without calling any view model.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.runtime.MutableState

import com.jaldeza.kvsynology.domain.model.FileItem

private class DeleteAction(
    private val file: FileItem,
    private val itemToDelete: MutableState<FileItem?>
) : () -> Unit {
    override fun invoke() {
        itemToDelete.value = file
    }
}
