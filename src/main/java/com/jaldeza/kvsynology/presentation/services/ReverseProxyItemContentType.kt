/*
 * Returns the content type that contentType computes for the item at a given index.
 */
package com.jaldeza.kvsynology.presentation.services

class ReverseProxyItemContentType(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? = contentType(items[index])
}
