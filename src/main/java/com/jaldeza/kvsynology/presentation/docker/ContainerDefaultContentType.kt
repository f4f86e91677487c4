package com.jaldeza.kvsynology.presentation.docker

/**
 * Returns null for every item, so no item gets its own content type.
 */
internal object ContainerDefaultContentType : Function1<Any?, Any?> {
    override operator fun invoke(item: Any?): Any? = null
}
