/*
 * Draws the menu icon for the terminal screen's drawer button.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object TerminalMenuIcon {
    /**
     * This repeats the storage screen's menu icon, so editing one leaves the other unchanged.
     */
    @Composable
    fun invoke() {
        // The description is a fixed English literal, so screen readers say Menu whatever
        // AppStrings is in use.
        Icon(imageVector = Icons.Default.Menu, contentDescription =
            "Menu")
    }
}
