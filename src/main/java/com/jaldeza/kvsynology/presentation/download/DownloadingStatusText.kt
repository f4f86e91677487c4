/*
 * Renders the localized strings.downloading label as a Material Text in the default style.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun DownloadingStatusText(strings: AppStrings) {
    Text(strings.downloading)
}
