/*
 * Turns a container card's action callback into a call to the view model's toggleContainer, which
 * gets the bound container's name together with the action string.
 */
package com.jaldeza.kvsynology.presentation.docker

import com.jaldeza.kvsynology.domain.model.DockerContainerDetails

internal class ContainerActionHandler(
    private val viewModel: DockerViewModel,
    private val container: DockerContainerDetails
) : Function1<String, Unit> {
    override operator fun invoke(action: String) {
        viewModel.toggleContainer(container.name, action)
    }
}
