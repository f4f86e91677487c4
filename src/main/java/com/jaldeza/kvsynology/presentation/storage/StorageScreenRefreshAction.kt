/*
 * Puts a refresh button in a top bar's action row, and each tap asks the view model to load
 * storage again.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class StorageScreenRefreshAction(private val viewModel: StorageViewModel) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = { viewModel.loadStorage() }) {
            // A null description marks the icon as decorative for accessibility.
            Icon(Icons.Filled.Refresh, contentDescription = null)
        }
    }
}
