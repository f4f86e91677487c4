/*
 * Shows the localized cancel string as text; the RowScope receiver allows calls only from row
 * content such as button bodies.
 */
package com.jaldeza.kvsynology.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.CancelButtonText(strings: AppStrings) {
    Text(text = strings.cancel)
}
