/*
 * Fills a Row-scoped button slot with a 16dp copy icon, a gap and a text label. invoke is a member
 * extension on RowScope without the operator modifier, so Row content calls it by name with the
 * object in scope, as in with(CopyLinkButtonContent) { invoke() }.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CopyLinkButtonContent {
    /**
     * The RowScope receiver means this can only run inside Row content, which lays the icon,
     * spacer and text out horizontally.
     */
    @Composable
    fun RowScope.invoke() {
        // The icon is shrunk to 16dp with no description, so the Text below supplies the
        // accessible label.
        Icon(
            Icons.Default.ContentCopy, 
            contentDescription = null, 
            modifier = Modifier.size(16.dp)
        )
        // A 4dp gap keeps the icon from touching the text.
        Spacer(Modifier.width(4.dp))
        // The label takes its colour and style from LocalContentColor and LocalTextStyle, which
        // the enclosing button provides.
        Text("Sao chép")
    }
}
