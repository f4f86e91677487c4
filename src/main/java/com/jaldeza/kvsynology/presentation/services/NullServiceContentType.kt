package com.jaldeza.kvsynology.presentation.services

import kotlin.jvm.internal.Lambda

// Default content type for list items: always null.
object NullServiceContentType : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    /**
     * With a null type for every item, the list may reuse any item's slot for any other.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
