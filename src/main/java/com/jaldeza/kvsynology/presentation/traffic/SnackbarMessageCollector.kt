/*
 * Shows each emitted string as a snackbar; showSnackbar suspends until dismissal, so messages
 * appear one after another.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarMessageCollector(private val snackbarHostState: SnackbarHostState) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        snackbarHostState.showSnackbar(value)
    }
}
