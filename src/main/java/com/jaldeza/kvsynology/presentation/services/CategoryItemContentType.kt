package com.jaldeza.kvsynology.presentation.services

import kotlin.jvm.internal.Lambda

class CategoryItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Takes the content type from the item at index; an out-of-range index throws.
        return contentType(items[index])
    }
}
