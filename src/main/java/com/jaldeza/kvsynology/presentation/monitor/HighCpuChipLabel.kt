/*
 * Renders the localized highCpu text used as the label of the chip drawn by HighCpuFilterItem.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun HighCpuChipLabel(strings: AppStrings) {
    Text(strings.highCpu)
}
