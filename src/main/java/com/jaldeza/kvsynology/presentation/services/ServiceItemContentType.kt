/*
 * Adapts an item-based contentType function to LazyColumn's index-based contentType parameter by
 * looking up each position in items.
 */
package com.jaldeza.kvsynology.presentation.services


class ServiceItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Looks the item up by position; an index outside items throws.
        return contentType(items[index])
    }
}
