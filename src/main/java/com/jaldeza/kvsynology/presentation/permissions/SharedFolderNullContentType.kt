package com.jaldeza.kvsynology.presentation.permissions

/**
 * Returns null for every item, so no key or content type is supplied.
 */
internal object SelectedPathItemsNullLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
