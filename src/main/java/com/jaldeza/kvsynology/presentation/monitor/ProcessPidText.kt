/*
 * Renders the pid of a DsmProcess as a small semibold "PID: n" label with light padding.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * The process is fixed at construction, so showing another process needs a new ProcessPidText.
 */
internal class ProcessPidText(
    private val process: DsmProcess
) {

    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 2.dp),
            text = "PID: ${process.pid}",
            fontWeight = FontWeight.SemiBold,
            fontSize = 10.sp
        )
    }
}
