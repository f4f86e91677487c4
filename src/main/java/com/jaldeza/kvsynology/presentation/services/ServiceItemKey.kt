package com.jaldeza.kvsynology.presentation.services

import kotlin.jvm.internal.Lambda

class ServiceItemKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Maps a position to its key; an index outside items throws.
        return key(items[index])
    }
}
