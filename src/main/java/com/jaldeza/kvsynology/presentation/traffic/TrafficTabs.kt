/*
 * Emits two Tab items with no surrounding container, and both read and write one shared
 * MutableIntState. Index 0 is labelled PROCESSES, and index 1 uses the localized geo view title.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun TrafficTabs(
    selectedTab: MutableIntState,
    strings: AppStrings,
) {
    // Clicking writes the index straight into the caller's state, so every reader of that state
    // recomposes.
    Tab(selected = selectedTab.intValue == 0, onClick = { selectedTab.intValue = 0 }, text = { Text("PROCESSES") })
    Tab(selected = selectedTab.intValue == 1, onClick = { selectedTab.intValue = 1 }, text = {
        Text(strings.geoViewTitle())
    })
}
