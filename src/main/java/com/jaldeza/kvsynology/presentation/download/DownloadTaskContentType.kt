/*
 * Adapts a per-item content type function into the index-based form that a lazy list's items call
 * expects.
 */
package com.jaldeza.kvsynology.presentation.download

import com.jaldeza.kvsynology.domain.model.DownloadTask

/**
 * Maps an index to contentType(items[index]); the result may be null.
 */
internal class DownloadTaskContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<DownloadTask>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
