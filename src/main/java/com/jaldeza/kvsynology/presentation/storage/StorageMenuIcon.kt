/*
 * Draws the menu icon for the storage screen's drawer button, with an English spoken description.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object StorageMenuIcon {
    /**
     * Screen readers announce the description; passing null would hide the icon from them.
     */
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.Default.Menu, contentDescription = "Menu")
    }
}
