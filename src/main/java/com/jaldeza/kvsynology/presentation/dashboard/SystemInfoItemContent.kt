/*
 * Shows one lazy-list item whose content follows a UiState of SystemInfo: a card with the loaded
 * info, a spinner while loading, or an error message.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.SystemInfo
import com.jaldeza.kvsynology.presentation.common.UiState

/**
 * System information lazy list item.
 */
internal class SystemInfoItemContent(
    private val systemInfoState: State<UiState<SystemInfo>>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading systemInfoState.value during composition subscribes this item to the State, so
        // it recomposes whenever the holder replaces the value.
        when (val state = systemInfoState.value) {
            is UiState.Success -> {
                SystemInfoCard(info = state.data)
            }
            is UiState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.padding(16.dp),
                )
            }
            is UiState.Error -> {
                // The error text is a fixed prefix written in code rather than taken from a string
                // resource, followed by the state's message and drawn in the theme's error color.
                Text(
                    text = "Lỗi: ${state.message}",
                    color = MaterialTheme.colorScheme.error,
                )
            }
            else -> {}
        }
    }
}
