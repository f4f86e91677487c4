/*
 * Turns a per-item key function into a per-index one by first looking up the item at that position
 * in the given list.
 */
package com.jaldeza.kvsynology.presentation.docker

internal class ImageItemKey<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>
) : Function1<Int, Any> {
    /**
     * Converts a position into the item's key. The index must fall within items.
     */
    override operator fun invoke(index: Int): Any = key(items[index])
}
