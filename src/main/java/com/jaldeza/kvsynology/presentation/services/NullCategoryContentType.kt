package com.jaldeza.kvsynology.presentation.services


// Default content type for list items: always null.
object NullCategoryContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null type, so all item slots are interchangeable for reuse.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
