package com.jaldeza.kvsynology.presentation.ai

/** Lazy-items adapters for the AI suggestions row. */
internal class SuggestionItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Passes the element at i to key; i must be within items or get throws.
     */
    override fun invoke(i: Int): Any = key(items.get(i))
}
