/*
 * Holds the Docker screen's state and rebuilds it after every change. It starts as Loading and
 * loads once when constructed. Every public command runs through `act`, which makes the repository
 * call and then refetches all lists, so the screen shows the server's data rather than a local
 * edit. Log lines are returned to the caller directly and never touch the state.
 */
package com.jaldeza.kvsynology.presentation.docker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails
import com.jaldeza.kvsynology.domain.model.DockerImage
import com.jaldeza.kvsynology.domain.model.DockerProject
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.domain.repository.DockerRepository
import com.jaldeza.kvsynology.domain.repository.PackageRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** What the Docker screen shows: the three lists and the Container Manager package, if installed. */
data class DockerContent(
    val containers: List<DockerContainerDetails>,
    val projects: List<DockerProject>,
    val images: List<DockerImage>,
    val containerManager: PackageItem?,
)

@HiltViewModel
class DockerViewModel @Inject constructor(
    private val repository: DockerRepository,
    private val packageRepository: PackageRepository,
) : ViewModel() {
    /**
     * Only `act` writes to this; `uiState` exposes a read-only view of it.
     */
    private val _uiState = MutableStateFlow<UiState<DockerContent>>(UiState.Loading)
    val uiState: StateFlow<UiState<DockerContent>> = _uiState.asStateFlow()

    init {
        loadData()
    }

    /**
     * An empty action turns this into a plain reload.
     */
    fun loadData() = act {}

    fun toggleContainer(name: String, action: String) = act { repository.toggleContainer(name, action) }

    fun deleteContainer(name: String) = act { repository.deleteContainer(name) }

    fun toggleProject(id: String, action: String) = act { repository.toggleProject(id, action) }

    fun deleteImage(image: DockerImage) = act { repository.deleteImage(image) }

    /** The container's log lines, or DSM's error message as the only line. */
    suspend fun getContainerLogs(name: String): List<String> =
        try {
            repository.getContainerLogs(name)
        } catch (e: DsmException) {
            // A null message becomes a list holding one empty string.
            listOf(e.message.orEmpty())
        }

    /** Runs [action], then reloads everything; a DSM error replaces the lists with its message. */
    private fun act(action: suspend () -> Unit) {
        // Each call launches its own coroutine, so overlapping actions each publish a result, and
        // whichever finishes last sets the state.
        viewModelScope.launch {
            // The state is not reset to Loading first, so the previous content stays on screen
            // until this result replaces it.
            _uiState.value = try {
                action()
                // Containers are fetched before images because each image's `inUse` flag is
                // computed from them.
                val containers = repository.getContainers()
                // The match is on the exact string. For example, an image with repository nginx
                // and tag latest counts as in use only if some container's image is
                // "nginx:latest".
                val images = repository.getImages().map { image ->
                    image.copy(inUse = containers.any { it.image == "${image.repository}:${image.tag}" })
                }
                // A DsmException from the action or from any fetch skips the remaining steps, so
                // partial lists are never shown. `find` returns null when no package has the id
                // ContainerManager.
                UiState.Success(
                    DockerContent(
                        containers,
                        repository.getProjects(),
                        images,
                        packageRepository.getPackages().find { it.id == "ContainerManager" },
                    ),
                )
            } catch (e: DsmException) {
                UiState.Error(e.message.orEmpty())
            }
        }
    }
}
