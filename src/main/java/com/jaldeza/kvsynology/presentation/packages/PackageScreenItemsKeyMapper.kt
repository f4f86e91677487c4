/*
 * Wraps a per-item key function so a lazy list can ask for non-null keys by index.
 */
package com.jaldeza.kvsynology.presentation.packages

import com.jaldeza.kvsynology.domain.model.PackageItem

internal class PackageScreenItemsKeyMapper(
        private val key: (PackageItem) -> Any,
        private val items: List<PackageItem>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
