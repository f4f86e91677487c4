package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.presentation.theme.synologyRose

internal object DeleteContainerIcon {
    @Composable
    operator fun invoke() {
        // This icon stands alone, so its content description is the only accessible label. The
        // synologyRose tint matches the other delete icon.
        Icon(
            Icons.Default.Delete,
            "Xóa container",
            Modifier.size(20.dp),
            tint = synologyRose,
        )
    }
}
