/*
 * Shows a refresh icon button among the top bar's row actions, and tapping it calls loadData on
 * the view model passed in at construction. The RowScope receiver means it can only be invoked
 * inside a Row's scope.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class TopBarRefreshAction(private val viewModel: ServicesViewModel) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = viewModel::loadData) {
            Icon(Icons.Default.Refresh, contentDescription = null)
        }
    }
}
