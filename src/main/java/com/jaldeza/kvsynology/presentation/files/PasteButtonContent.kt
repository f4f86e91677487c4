package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon has a null description because the "Dán" (Paste) text beside it labels the pair. The
 * 16.dp icon and 4.dp gap keep both compact in one row.
 */
internal val PasteButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.Default.ContentPaste, null, modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text("Dán")
}
