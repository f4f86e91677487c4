/*
 * Fills the Share button of the share-link dialog with a small icon, a gap and a label laid out in
 * its row. Because invoke is a member extension on RowScope without the operator modifier,
 * FilesScreen reaches it as with(ShareLinkButtonContent) { invoke() } inside the button's content,
 * which supplies both receivers.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShareLinkButtonContent {
    /**
     * The RowScope receiver restricts this to Row content, where the icon, gap and label sit side
     * by side.
     */
    @Composable
    fun RowScope.invoke() {
        // The icon is 16dp and decorative, so screen readers announce only the Text label.
        Icon(
            Icons.Default.Share, 
            contentDescription = null, 
            modifier = Modifier.size(16.dp)
        )
        // A 4dp gap separates the icon from the label.
        Spacer(Modifier.width(4.dp))
        Text("Chia sẻ")
    }
}
