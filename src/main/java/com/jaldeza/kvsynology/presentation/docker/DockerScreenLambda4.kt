package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold heading with no receiver; DockerScreenLambda34 is the container counterpart.
 */
internal object DockerScreenLambda4 {
    @Composable
    operator fun invoke() {
        Text("Xóa image?", fontWeight = FontWeight.Bold)
    }
}
