package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Maps a list index to the key computed for the process at that index.
 */
internal class ProcessItemKey(
    private val key: (Any?) -> Any,
    private val items: List<DsmProcess>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException if index is outside the items list.
        return key(items[index])
    }
}
