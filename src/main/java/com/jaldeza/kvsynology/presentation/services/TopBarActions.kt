/*
 * Builds the top bar's action row: a single refresh button that asks the view model to load data
 * again, its icon drawn by RefreshIconContent.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class TopBarActions(
    private val viewModel: ServicesViewModel,
    private val strings: AppStrings
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton({ viewModel.loadData() }) {
            // A new RefreshIconContent is created on every recomposition and invoked at once.
            RefreshIconContent(strings)()
        }
    }
}
