/*
 * Renders a one-line warning naming the container and stating that it will be removed from the NAS
 * and cannot be restored.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails

internal class ContainerDeleteWarning(private val container: DockerContainerDetails) {
    @Composable
    fun Content() {
        Text("Container '${container.name}' sẽ bị xóa khỏi NAS. Hành động này không thể hoàn tác.")
    }
}
