/*
 * Supplies a content-type function that ignores its argument, for list items that need no type
 * distinction.
 */
package com.jaldeza.kvsynology.presentation.docker

/**
 * Every item yields null, so all items share one content type.
 */
internal object ImageDefaultContentType : Function1<Any?, Any?> {
    override operator fun invoke(item: Any?): Any? = null
}
