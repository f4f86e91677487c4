/*
 * Draws the shared-folder path at a given lazy-list index as a filter chip. Each chip built on the
 * same selectedPathState reads that state to decide whether it is selected, so tapping one chip
 * moves the highlight to it. The tap also asks the view model to load that path's permissions.
 */
package com.jaldeza.kvsynology.presentation.permissions

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SharedFolderItemContent(
    private val items: List<String>,
    private val selectedPathState: androidx.compose.runtime.MutableState<String?>,
    private val viewModel: PermissionsViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be within items.
        val item: String = items[index]
        // String equality: a null selection highlights no chip, and duplicate paths in items would
        // all highlight together.
        val isSelected: Boolean = selectedPathState.value == item
        FilterChip(
            selected = isSelected,
            onClick = {
                selectedPathState.value = item
                viewModel.loadPermissionsForPath(item)
            },
            label = {
                Text(item)
            },
            leadingIcon = {
                val icon = if (isSelected) {
                    // Filled folder for the selected chip, outlined otherwise.
                    Icons.Filled.Folder
                } else {
                    Icons.Outlined.Folder
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(FilterChipDefaults.IconSize),
                )
            },
        )
    }
}
