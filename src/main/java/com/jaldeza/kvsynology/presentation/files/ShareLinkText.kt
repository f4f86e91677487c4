/*
 * Renders a share link's URL as small body text, using the current Material typography and 10 dp
 * of padding on every side.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.ShareLink

internal class ShareLinkText(
    private val link: ShareLink,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = link.url,
            modifier = Modifier.padding(10.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
