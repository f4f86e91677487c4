/*
 * Draws the refresh icon, with a Vietnamese spoken description, for the storage screen's top bar.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object StorageRefreshIcon {
    /**
     * This only draws the icon; any click handling belongs to whatever wraps it.
     */
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.Default.Refresh, contentDescription = "Làm mới")
    }
}
