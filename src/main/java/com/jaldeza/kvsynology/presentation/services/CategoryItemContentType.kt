package com.jaldeza.kvsynology.presentation.services


class CategoryItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Takes the content type from the item at index; an out-of-range index throws.
        return contentType(items[index])
    }
}
