/*
 * Draws a filter chip that, when clicked, asks the view model to switch the filter to the highCpu
 * key.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun LazyItemScope.HighCpuFilterItem(
    filter: State<String>,
    viewModel: ResourceMonitorViewModel,
    strings: AppStrings,
) {
    FilterChip(
        selected = filter.value == "highCpu",
        onClick = { viewModel.setFilter("highCpu") },
        label = { HighCpuChipLabel(strings) },
    )
}
