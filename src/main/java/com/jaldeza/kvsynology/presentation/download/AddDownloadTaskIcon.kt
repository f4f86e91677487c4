/*
 * Draws the Material add icon tinted SynologyBlue, using the localized addDownloadTask string as
 * its content description.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.SynologyBlue

@Composable
internal fun AddDownloadTaskIcon(strings: AppStrings) {
    // The description is read by accessibility services rather than shown on screen.
    Icon(Icons.Default.Add, strings.addDownloadTask, tint = SynologyBlue)
}
