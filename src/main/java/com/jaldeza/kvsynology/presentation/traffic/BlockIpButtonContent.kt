/*
 * Draws the label inside a block-IP button: a 16 dp Block icon, a 4 dp gap and the localized
 * blockIp text taken from the AppStrings passed in.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class BlockIpButtonContent(private val strings: AppStrings) {
    @Composable
    @Suppress("LongMethod")
    fun RowScope.Content() {
        // The icon has no content description because the text beside it already names the action.
        Icon(Icons.Default.Block, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(strings.blockIp)
    }
}
