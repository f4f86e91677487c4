package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.domain.model.DockerProjectService
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

/** Item content for the service chips of a project card. */
internal fun projectItemContent(items: List<Any>): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val svc = items[index] as DockerProjectService
        val svcRunning = svc.status == "running"
        Surface(
            shape = RoundedCornerShape(6.dp),
            color =
                if (svcRunning) synologyEmerald.copy(alpha = 0.12f)
                else MaterialTheme.colorScheme.surfaceVariant,
        ) { ProjectServiceLabel(svc, svcRunning) }
    }
