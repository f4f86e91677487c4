/*
 * Adapts a per-item content-type function to take a list index, looking the item up first.
 */
package com.jaldeza.kvsynology.presentation.docker

internal class ProjectItemContentType<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
