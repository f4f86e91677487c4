/*
 * Binds one project to the view model, so callers pass only the action string to toggle it.
 */
package com.jaldeza.kvsynology.presentation.docker

import com.jaldeza.kvsynology.domain.model.DockerProject

internal class ToggleProjectAction(
    private val viewModel: DockerViewModel,
    private val proj: DockerProject
) : (String) -> Unit {
    override fun invoke(action: String) {
        viewModel.toggleProject(proj.id, action)
    }
}
