package com.jaldeza.kvsynology.presentation.storage

/**
 * Maps every item, including null, to null.
 */
object StorageScreenNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
