package com.jaldeza.kvsynology.presentation.monitor

import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Maps a list index to the content type computed for the process at that index.
 */
internal class ProcessItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<DsmProcess>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Same index rule as ProcessItemKey; an out-of-range index throws.
        return contentType(items[index])
    }
}
