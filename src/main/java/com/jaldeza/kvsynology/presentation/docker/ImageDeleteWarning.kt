/*
 * Composes the warning text shown before an image is removed from the NAS, for example
 * 'nginx:latest' followed by its formatted size.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.DockerImage

internal class ImageDeleteWarning(
    private val img: DockerImage
) {
    @Composable
    operator fun invoke() {
        Text("Image '${img.repository}:${img.tag}' (${img.sizeFormatted}) sẽ bị xóa khỏi NAS.")
    }
}
