/*
 * Shows the localized resourceMonitor string from AppStrings in bold, with other styling taken
 * from the surrounding text style.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class ResourceMonitorTitle(
    private val strings: AppStrings
) {

    @Composable
    operator fun invoke() {
        Text(
            text = strings.resourceMonitor,
            fontWeight = FontWeight.Bold
        )
    }
}
