package com.jaldeza.kvsynology.presentation.docker

internal class ContainerItemContentType<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>
) : Function1<Int, Any?> {
    /**
     * Looks up the content type of the item at this position. The index must fall within items.
     */
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
