package com.jaldeza.kvsynology.presentation.services

import kotlin.jvm.internal.Lambda

class ServiceItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Looks the item up by position; an index outside items throws.
        return contentType(items[index])
    }
}
