package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * This icon stands alone, so its content description is its only accessible label.
 */
internal object DockerRefreshIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Refresh, "Làm mới")
    }
}
