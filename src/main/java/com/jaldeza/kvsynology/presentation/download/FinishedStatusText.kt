/*
 * Renders the localized strings.finished label as a Material Text in the default style.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun FinishedStatusText(strings: AppStrings) {
    Text(strings.finished)
}
