package com.jaldeza.kvsynology.presentation.notifications

// Default item content type: none for any item.
internal object NullContentType : (Any?) -> Nothing? {
    /**
     * Typed Nothing? so the only value this can ever return is null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
