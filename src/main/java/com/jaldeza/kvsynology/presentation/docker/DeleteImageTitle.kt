package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold heading with no receiver; DeleteContainerTitle is the container counterpart.
 */
internal object DeleteImageTitle {
    @Composable
    operator fun invoke() {
        Text("Xóa image?", fontWeight = FontWeight.Bold)
    }
}
