/*
 * Looks up the item at an index and passes it to the given content-type function, for chip lists
 * that are addressed by index.
 */
package com.jaldeza.kvsynology.presentation.docker

internal class ServiceChipContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
