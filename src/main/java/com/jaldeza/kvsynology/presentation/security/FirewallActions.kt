/*
 * Adds one refresh button to a row, such as a top bar's action slot.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.FirewallActions(
    viewModel: SecurityViewModel,
    strings: AppStrings,
) {
    // Each tap calls loadData again, and the icon carries the localized refresh label.
    IconButton(onClick = { viewModel.loadData() }) {
        FirewallRefreshIcon(strings)
    }
}
