/*
 * Turns a list index into the content type the given function assigns that item.
 */
package com.jaldeza.kvsynology.presentation.notifications

internal class NotificationItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
