/*
 * Supplies each download row's key from its task, so rows keep their state when tasks are added,
 * removed or reordered.
 */
package com.jaldeza.kvsynology.presentation.download

import com.jaldeza.kvsynology.domain.model.DownloadTask

/**
 * Maps an index to key(items[index]); indexes outside items throw.
 */
internal class DownloadTaskKey(
    private val key: (DownloadTask) -> Any,
    private val items: List<DownloadTask>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
