/*
 * Puts a refresh icon button in a RowScope that calls loadData on the given
 * ResourceMonitorViewModel each time it is tapped.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class RefreshAction(
    private val viewModel: ResourceMonitorViewModel,
    private val strings: AppStrings
) {

    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = { viewModel.loadData() }) {
            // The localized refresh text doubles as the icon's accessibility label.
            Icon(Icons.Default.Refresh, contentDescription = strings.refresh)
        }
    }
}
