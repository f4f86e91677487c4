/*
 * Draws the bold "Container Manager" heading as an object whose `invoke` takes no parameters, so
 * callers can pass the object wherever a no-argument content lambda is expected.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold title text. It takes no receiver, so it fits any plain composable slot.
 */
internal object DockerTitleText {
    @Composable
    operator fun invoke() {
        Text("Container Manager", fontWeight = FontWeight.Bold)
    }
}
