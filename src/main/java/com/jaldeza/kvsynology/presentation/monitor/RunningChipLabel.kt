/*
 * Renders the localized running text used as the label of the chip drawn by RunningFilterItem.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun RunningChipLabel(strings: AppStrings) {
    Text(strings.running)
}
