/*
 * Maps an index to the key of the DockerProjectService at that position. The key function sees
 * only the service and never the index, so the key comes from the service itself and not from its
 * slot.
 */
package com.jaldeza.kvsynology.presentation.docker

import com.jaldeza.kvsynology.domain.model.DockerProjectService

internal class ServiceChipKey(
    private val key: (DockerProjectService) -> Any,
    private val items: List<DockerProjectService>,
) : (Int) -> Any {
    /**
     * index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
