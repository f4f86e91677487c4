/*
 * Provides item renderers for the Docker projects screen. ProjectItemContent draws one card per
 * index, storing a tapped project in the shared inspectedProject state and sending card actions to
 * the view model. serviceChipContent returns a lambda that draws each service of a project as a
 * rounded chip. A service counts as running only when its status is exactly "running". Those chips
 * get an emerald fill at 12% alpha, and any other status, including "Running" in a different case,
 * uses the theme's surface variant.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.DockerProject
import com.jaldeza.kvsynology.domain.model.DockerProjectService
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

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
        // The index must be within items, or the lookup throws.
        val proj = items[index]
        // A tap stores this project in inspectedProject. Card actions go through
        // ToggleProjectAction with the view model.
        ProjectCard(
            proj,
            { inspectedProject.value = proj },
            ToggleProjectAction(viewModel, proj)
        )
    }
}

/** Item content for the service chips of a project card. */
internal fun serviceChipContent(items: List<DockerProjectService>): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val svc = items[index]
        val svcRunning = svc.status == "running"
        Surface(
            shape = RoundedCornerShape(6.dp),
            color =
                if (svcRunning) synologyEmerald.copy(alpha = 0.12f)
                else MaterialTheme.colorScheme.surfaceVariant,
        ) { ProjectServiceLabel(svc, svcRunning) }
    }
