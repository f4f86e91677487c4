/*
 * Provides the top bar refresh button as a RowScope extension, so it fits a row of actions. Each
 * tap asks the view model to reload its data.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class DockerTopBarRefreshAction(private val viewModel: DockerViewModel) {

    @Composable
    fun RowScope.Content() {
        IconButton(onClick = { viewModel.loadData() }) {
            Icon(Icons.Rounded.Refresh, "Refresh")
        }
    }
}
