/*
 * Fallback content-type function that returns null for any input value.
 */
package com.jaldeza.kvsynology.presentation.packages

internal object PackageScreenItemsDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
