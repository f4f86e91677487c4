/*
 * Adapts an item-based content-type function to the index-based form that lazy lists call.
 */
package com.jaldeza.kvsynology.presentation.ai

internal class SuggestionItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items.get(i))
}
