/*
 * Draws the three Docker section tabs and keeps the shared selectedTab index in step with them: 0
 * is Containers, 1 is Projects and 2 is Images. Clicking a tab writes its index, so composables
 * that read selectedTab recompose.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

internal class TabsContent(
    private val selectedTab: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // A value outside 0 to 2 leaves every tab unselected.
        Tab(
            selected = (selectedTab.intValue == 0),
            onClick = { selectedTab.intValue = 0 },
            text = { Text("Containers") }
        )
        Tab(
            selected = (selectedTab.intValue == 1),
            onClick = { selectedTab.intValue = 1 },
            text = { Text("Projects") }
        )
        Tab(
            selected = (selectedTab.intValue == 2),
            onClick = { selectedTab.intValue = 2 },
            text = { Text("Images") }
        )
    }
}
