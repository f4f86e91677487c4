package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Plain text in the default style, with no receiver, so it fits any plain composable slot.
 */
internal object ContainersTabText {
    @Composable
    operator fun invoke() {
        Text("Container")
    }
}
