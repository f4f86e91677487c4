package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Bold heading with no receiver; DeleteImageTitle is the image counterpart.
 */
internal object DeleteContainerTitle {
    @Composable
    operator fun invoke() {
        Text("Xóa container?", fontWeight = FontWeight.Bold)
    }
}
