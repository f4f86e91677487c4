/*
 * Renders one row of a lazy image list. It looks up the image at the index and gives ImageCard a
 * delete callback built from that image and the shared imageToDelete holder.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.DockerImage

internal class ImageItemContent(
    private val items: List<DockerImage>,
    private val imageToDelete: MutableState<DockerImage?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list lookup throws.
        val image = items[index]
        // The delete callback is rebuilt only when the image changes
        val onDelete = remember(image) { ImageDeleteAction(image, imageToDelete) }
        ImageCard(
            image,
            onDelete
        )
    }
}
