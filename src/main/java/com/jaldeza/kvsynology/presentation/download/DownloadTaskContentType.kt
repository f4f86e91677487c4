package com.jaldeza.kvsynology.presentation.download

import com.jaldeza.kvsynology.domain.model.DownloadTask

/**
 * Maps an index to contentType(items[index]); the result may be null.
 */
internal class ItemsContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<DownloadTask>,
) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = contentType(items[index] as Any)
}
