/*
 * Draws the label inside a kick-session button: a 16 dp power icon, a 4 dp gap and the localized
 * kickSession text, in the same layout as BlockIpButtonContent.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class KickSessionButtonContent(private val strings: AppStrings) {
    @Composable
    @Suppress("LongMethod")
    fun RowScope.Content() {
        Icon(Icons.Default.PowerSettingsNew, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(strings.kickSession)
    }
}
