/*
 * Supplies the traffic screen's top-bar actions: a toggle that switches auto-refresh on and off
 * through the view model, and a button that reloads traffic data at once. The toggle's icon,
 * description and tint all follow the autoRefresh state, so a change made through setAutoRefresh
 * shows up on the next recomposition.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.SynologyEmerald

internal class TopBarActions(
    private val viewModel: TrafficViewModel,
    private val autoRefresh: State<Boolean>,
    private val strings: AppStrings,
) {
    @Composable
    @Suppress("LongMethod")
    fun RowScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The new value is the negation of the state read at click time, so repeated taps
            // alternate between on and off.
            IconButton(onClick = { viewModel.setAutoRefresh(!autoRefresh.value) }) {
                val refreshIcon =
                    if (autoRefresh.value) Icons.Default.PauseCircle else Icons.Default.PlayCircle
                // Screen readers get one of two fixed literals, picked by the current auto-refresh
                // state.
                val refreshDesc =
                    if (autoRefresh.value) {
                        "Tắt tự động làm mới"
                    } else {
                        "Bật tự động làm mới (5s)"
                    }
                val tintColor =
                    if (autoRefresh.value) {
                        SynologyEmerald
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                Icon(refreshIcon, contentDescription = refreshDesc, tint = tintColor)
            }
            // Triggers a single reload whether auto-refresh is on or off.
            IconButton(onClick = { viewModel.loadTraffic() }) {
                Icon(Icons.Default.Refresh, contentDescription = strings.refresh)
            }
        }
    }
}
