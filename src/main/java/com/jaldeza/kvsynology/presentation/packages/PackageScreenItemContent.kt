/*
 * Draws one row of a lazy package list: invoke looks up the item by index and passes it to
 * PackageRow with a callback built from the view model and that item.
 */
package com.jaldeza.kvsynology.presentation.packages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.PackageItem

internal class PackageScreenItemContent(
        private val items: List<PackageItem>,
        private val onOpenDocker: () -> Unit,
        private val viewModel: PackageViewModel,
) {
    @Composable
    operator fun invoke(
            scope: LazyItemScope,
            index: Int,
    ) {
            val item = items[index]
            // Only container-related items get the Docker action; every other item receives null
            // instead.
            PackageRow(
                    app = item,
                    callback = PackageItemRowCallback(viewModel, item),
                    onOpenDocker = if (item.isContainerRelated) onOpenDocker else null,
            )
    }
}
