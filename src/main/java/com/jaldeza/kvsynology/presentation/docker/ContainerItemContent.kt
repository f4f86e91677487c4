/*
 * Renders one row of a lazy container list. It reads the container at the index and passes
 * ContainerCard three callbacks: two write shared MutableState holders (the inspected container
 * and the container pending deletion), and the third forwards actions through
 * ContainerActionHandler.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails

internal class ContainerItemContent(
    private val items: List<DockerContainerDetails>,
    private val inspectedContainer: MutableState<DockerContainerDetails?>,
    private val viewModel: DockerViewModel,
    private val containerToDelete: MutableState<DockerContainerDetails?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list lookup throws.
        val container = items[index]
        ContainerCard(
            container,
            { inspectedContainer.value = container },
            ContainerActionHandler(viewModel, container),
            { containerToDelete.value = container }
        )
    }
}
