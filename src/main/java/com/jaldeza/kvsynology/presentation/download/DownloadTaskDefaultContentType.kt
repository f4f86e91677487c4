/*
 * Passed for every download row, so all rows share the same null content type.
 */
package com.jaldeza.kvsynology.presentation.download

/**
 * Content type function that ignores its argument and always returns null.
 */
internal object DownloadTaskDefaultContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
