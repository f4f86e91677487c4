/*
 * Draws a refresh icon whose accessibility description comes from the localized strings object,
 * meant to sit inside a clickable container that the caller supplies.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class RefreshIconContent(private val strings: AppStrings) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            Icons.Default.Refresh,
            strings.refresh
        )
    }
}
