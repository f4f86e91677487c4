/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed list.
 */
package com.jaldeza.kvsynology.presentation.files

internal class FileStationItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
