package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.theme.synologyRose

internal object DeleteImageIcon {
    @Composable
    operator fun invoke() {
        // This icon stands alone, so its description is the only accessible label. It has no size
        // modifier, so it keeps Icon's default size.
        Icon(Icons.Default.Delete, "Xóa image", tint = synologyRose)
    }
}
