/*
 * Adapts a per-item content-type function into a per-index one over a fixed list, so an
 * index-based list can ask for each item's type.
 */
package com.jaldeza.kvsynology.presentation.docker

internal class ImageItemContentType<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>
) : Function1<Int, Any?> {
    /**
     * Converts a position into the item's content type. An out-of-range index throws.
     */
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
