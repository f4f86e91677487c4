/*
 * Renders the localized all text used as the label of the chip drawn by AllFilterItem.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun AllChipLabel(strings: AppStrings) {
    Text(strings.all)
}
