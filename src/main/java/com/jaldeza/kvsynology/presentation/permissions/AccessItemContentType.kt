/*
 * Maps a list index to a content type by applying contentType to items[index].
 */
package com.jaldeza.kvsynology.presentation.permissions

internal class AccessItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
