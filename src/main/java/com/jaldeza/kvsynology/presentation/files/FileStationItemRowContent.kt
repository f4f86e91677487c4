/*
 * Builds one lazy-list row for the file at a given index and wires each row action either to the
 * view model or to shared dialog state. Navigation, download, star, copy, cut and favorite actions
 * call the view model with the item or its path. Rename and delete only write the item into the
 * caller's MutableState holders, so whatever reads those states reacts afterwards.
 */
package com.jaldeza.kvsynology.presentation.files

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.FileItem

internal class FileStationItemRowContent(
    private val items: List<FileItem>,
    private val viewModel: FileStationViewModel,
    private val context: Context,
    private val itemToRename: MutableState<FileItem?>,
    private val renameText: MutableState<String>,
    private val itemToDelete: MutableState<FileItem?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        val onNavigate: () -> Unit = { viewModel.navigateTo(item.path) }
        val onDownload: () -> Unit = { viewModel.downloadFile(context, item.path) }
        // Only files get this action; folders pass null
        val onStar: (() -> Unit)? = if (!item.isdir) {
            { viewModel.toggleStar(item) }
        } else {
            null
        }
        val onCopy: () -> Unit = { viewModel.copyItem(item) }
        val onCut: () -> Unit = { viewModel.cutItem(item) }
        val onToggleFavoriteFolder: () -> Unit = { viewModel.toggleFavoriteFolder(item) }
        // Keyed on item, so the lambda keeps its identity across recompositions until the row's
        // item changes. It also seeds the rename text with the current name.
        val onStartRename: () -> Unit = remember(item) {
            {
                itemToRename.value = item
                renameText.value = item.name
            }
        }
        // It only marks the item; confirming the deletion is left to whoever reads itemToDelete.
        val onRequestDelete: () -> Unit = remember(item) {
            { itemToDelete.value = item }
        }

        FileRowItem(
            item = item,
            onNavigate = onNavigate,
            onDownload = onDownload,
            onStar = onStar,
            onCopy = onCopy,
            onCut = onCut,
            onToggleFavoriteFolder = onToggleFavoriteFolder,
            onStartRename = onStartRename,
            onRequestDelete = onRequestDelete,
            onEdit = StartEditing(viewModel, item),
            onShareLink = CreateShareLink(viewModel, item),
        )
    }
}
