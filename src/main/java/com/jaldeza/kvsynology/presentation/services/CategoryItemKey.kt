package com.jaldeza.kvsynology.presentation.services


class CategoryItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Turns a list position into that item's key; an out-of-range index throws.
        return key(items[index])
    }
}
