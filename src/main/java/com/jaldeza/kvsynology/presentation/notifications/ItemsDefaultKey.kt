package com.jaldeza.kvsynology.presentation.notifications

// Default item key: no key for any item.
internal object ItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Typed Nothing? so the only value this can ever return is null.
     */
    override fun invoke(item: Any?): Nothing? = null
}
