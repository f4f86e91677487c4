/*
 * Top-bar button that shows the traffic menu icon and calls the given onOpenDrawer callback when
 * tapped.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class MenuIconButton(private val onOpenDrawer: () -> Unit) {
    @Composable
    @Suppress("LongMethod")
    fun Content() {
        IconButton(onClick = onOpenDrawer) {
            TrafficMenuIcon()
        }
    }
}
