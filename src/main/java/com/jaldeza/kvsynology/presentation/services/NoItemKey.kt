package com.jaldeza.kvsynology.presentation.services

/**
 * Gives every item the same null key, whatever the item is.
 */
internal object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
