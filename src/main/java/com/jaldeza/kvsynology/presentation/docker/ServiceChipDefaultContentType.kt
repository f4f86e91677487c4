package com.jaldeza.kvsynology.presentation.docker

/** Default content type for list items: none. */
internal object ServiceChipDefaultContentType : (Any?) -> Any? {
    /**
     * Every item gets null, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
