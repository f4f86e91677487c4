/*
 * Shows a failed state's message, in the theme's error color, as one entry of the process list.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.presentation.common.UiState

/** Error message item inside the process list. */
@Composable
internal fun LazyItemScope.ErrorItem(state: UiState<List<DsmProcess>>) {
    // The cast throws ClassCastException unless callers pass only a UiState.Error here.
    Text(
        (state as UiState.Error).message,
        color = MaterialTheme.colorScheme.error,
    )
}
