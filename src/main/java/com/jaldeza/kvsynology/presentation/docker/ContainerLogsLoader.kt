/*
 * Wraps the fetching of one container's logs as a suspending no-argument function that callers can
 * run as a plain loader.
 */
package com.jaldeza.kvsynology.presentation.docker

import com.jaldeza.kvsynology.domain.model.DockerContainerDetails

internal class ContainerLogsLoader(
    private val viewModel: DockerViewModel,
    private val container: DockerContainerDetails
) : suspend () -> List<String> {
    override suspend fun invoke(): List<String> {
        return viewModel.getContainerLogs(container.name)
    }
}
