/*
 * Adapts a per-item content-type function into the index-based form a lazy list asks for, by
 * reading the item at that index.
 */
package com.jaldeza.kvsynology.presentation.packages

import com.jaldeza.kvsynology.domain.model.PackageItem

internal class PackageScreenItemsContentTypeMapper(
        private val contentType: (PackageItem) -> Any?,
        private val items: List<PackageItem>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
