package com.jaldeza.kvsynology.presentation.docker

internal class ContainerItemKey<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>
) : Function1<Int, Any> {
    /**
     * Looks up the caller's key for the item at this position. An out-of-range index throws.
     */
    override operator fun invoke(index: Int): Any = key(items[index])
}
