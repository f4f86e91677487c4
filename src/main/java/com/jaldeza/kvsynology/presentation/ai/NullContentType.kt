/*
 * Content-type lambda that returns null for every item it is given.
 */
package com.jaldeza.kvsynology.presentation.ai

internal object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
