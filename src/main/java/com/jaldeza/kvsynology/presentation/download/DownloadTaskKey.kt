package com.jaldeza.kvsynology.presentation.download

import com.jaldeza.kvsynology.domain.model.DownloadTask

/**
 * Maps an index to key(items[index]); indexes outside items throw.
 */
internal class ItemsKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<DownloadTask>,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = key(items[index] as Any)
}
