package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CopyImageNameIcon {
    @Composable
    operator fun invoke() {
        // This icon is 18dp and stands alone, so its description is the only accessible label.
        // CopyContainerIdIcon differs only in that description.
        Icon(Icons.Default.ContentCopy, "Sao chép Image", Modifier.size(18.dp))
    }
}
