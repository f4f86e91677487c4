/*
 * Draws the same Material add icon as AddDownloadTaskIcon but tinted white, with the localized
 * addDownloadTask string as content description.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun AddDownloadTaskWhiteIcon(strings: AppStrings) {
    // A fixed tint replaces the surrounding content color, so the icon stays white under any
    // theme.
    Icon(Icons.Default.Add, strings.addDownloadTask, tint = Color.White)
}
