package com.jaldeza.kvsynology.presentation.files

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

// Shows every collected message in the snackbar host.
internal class SnackbarMessageCollector(private val snackbarHostState: SnackbarHostState) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // showSnackbar suspends until dismissal, so later messages wait their turn.
        snackbarHostState.showSnackbar(value)
    }
}
