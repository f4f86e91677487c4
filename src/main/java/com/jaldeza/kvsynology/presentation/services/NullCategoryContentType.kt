package com.jaldeza.kvsynology.presentation.services

import kotlin.jvm.internal.Lambda

// Default content type for list items: always null.
object NullCategoryContentType : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    /**
     * Every item gets the same null type, so all item slots are interchangeable for reuse.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
