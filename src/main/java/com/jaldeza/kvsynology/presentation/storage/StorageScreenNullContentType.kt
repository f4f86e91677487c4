/*
 * A shared content-type function that gives every list item no type.
 */
package com.jaldeza.kvsynology.presentation.storage

/**
 * Maps every item, including null, to null.
 */
object StorageScreenNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
