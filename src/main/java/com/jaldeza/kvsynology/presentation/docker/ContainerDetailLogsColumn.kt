/*
 * Displays container log lines as one monospace text block inside a vertically scrolling column.
 * The block reads logs.value during composition, so replacing the list in the shared MutableState
 * recomposes it with the new text.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ContainerDetailLogsColumn(
    private val logs: MutableState<List<String>>
) {
    @Composable
    fun Content() {
        Column(modifier = Modifier.padding(8.dp).verticalScroll(rememberScrollState())) {
            androidx.compose.material3.Text(
                text = logs.value.joinToString("\n"),
                fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace,
                fontSize = 11.sp
            )
        }
    }
}
