/*
 * Adapts an item-to-key function to the index-based key parameter of the LazyColumn items call.
 */
package com.jaldeza.kvsynology.presentation.services


class ServiceItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Maps a position to its key; an index outside items throws.
        return key(items[index])
    }
}
