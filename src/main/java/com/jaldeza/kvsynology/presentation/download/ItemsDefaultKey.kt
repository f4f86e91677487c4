package com.jaldeza.kvsynology.presentation.download

/**
 * Key function that ignores its argument and always returns null.
 */
private object ItemsDefaultKey : (Any) -> Nothing? {
    override fun invoke(type: Any): Nothing? = null
}
