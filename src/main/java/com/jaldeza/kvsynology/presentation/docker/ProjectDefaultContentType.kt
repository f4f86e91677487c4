/*
 * Gives project list items a content-type function that treats them all alike.
 */
package com.jaldeza.kvsynology.presentation.docker

/**
 * Ignores the item and always returns null as its content type.
 */
internal object ProjectDefaultContentType : Function1<Any?, Any?> {
    override operator fun invoke(item: Any?): Any? = null
}
