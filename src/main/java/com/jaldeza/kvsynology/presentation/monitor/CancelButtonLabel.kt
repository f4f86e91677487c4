/*
 * Displays the localized cancel text; the RowScope receiver lets it be called only inside row
 * content.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun RowScope.CancelButtonLabel(strings: AppStrings) {
    Text(strings.cancel)
}
