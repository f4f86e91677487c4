/*
 * Turns a list index into the key the given function returns for that item.
 */
package com.jaldeza.kvsynology.presentation.notifications

internal class NotificationItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
