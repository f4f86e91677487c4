/*
 * Adapts a per-item content-type function into a lookup by index over the given list.
 */
package com.jaldeza.kvsynology.presentation.storage

class StorageScreenItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
