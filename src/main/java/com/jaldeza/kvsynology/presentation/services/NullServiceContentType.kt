package com.jaldeza.kvsynology.presentation.services


// Default content type for list items: always null.
object NullServiceContentType : (Any?) -> Nothing? {
    /**
     * With a null type for every item, the list may reuse any item's slot for any other.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
