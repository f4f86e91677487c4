/*
 * Renders the localized startDownload label as Material Text; the RowScope receiver only limits
 * where it can be called.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.StartDownloadText(strings: AppStrings) {
    Text(strings.startDownload)
}
