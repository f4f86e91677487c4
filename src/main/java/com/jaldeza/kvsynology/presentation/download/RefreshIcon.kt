/*
 * Draws the Material refresh icon with the localized refresh string as content description,
 * untinted so it takes the surrounding content color.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RefreshIcon(strings: AppStrings) {
    Icon(Icons.Default.Refresh, strings.refresh)
}
