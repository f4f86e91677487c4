/*
 * Maps a list index to a non-null key by applying the key function to that item.
 */
package com.jaldeza.kvsynology.presentation.docker

internal class ProjectItemKey<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any = key(items[index])
}
