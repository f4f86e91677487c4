/*
 * Fills a save button's row: while isSaving is true it shows a small white spinner with the saving
 * label, otherwise a save icon with the save label.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SaveButtonContent(isSaving: Boolean) {
    if (isSaving) {
        // Both branches use the same 16 dp leading element and the same 6 dp gap, so the space
        // before the label stays the same when the state changes.
        CircularProgressIndicator(
            modifier    = Modifier.size(16.dp),
            color       = Color.White,
            strokeWidth = 2.dp,
        )
        Spacer(Modifier.width(6.dp))
        Text("Đang lưu...")
    } else {
        Icon(
            imageVector        = Icons.Default.Save,
            contentDescription = null,
            modifier           = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text("Lưu")
    }
}
