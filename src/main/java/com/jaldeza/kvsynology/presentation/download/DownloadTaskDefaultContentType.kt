package com.jaldeza.kvsynology.presentation.download

/**
 * Key function that ignores its argument and always returns null.
 */
internal object ItemsDefaultKey : (Any) -> Nothing? {
    override fun invoke(type: Any): Nothing? = null
}
