package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.DockerProject

internal class ProjectItemContent(
    private val items: List<DockerProject>,
    private val inspectedProject: MutableState<DockerProject?>,
    private val viewModel: DockerViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val proj = items[index]
        // A tap stores this project in inspectedProject. Card actions go through
        // ProjectActionHandler with the view model.
        ProjectCard(
            proj,
            { inspectedProject.value = proj },
            ProjectActionHandler(viewModel, proj)
        )
    }
}
