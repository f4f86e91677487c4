/*
 * Loads download tasks from the repository, filters them by status for the screen and runs task
 * actions. allTasks holds the last unfiltered load, _filter holds the chosen status, and tasks
 * combines the two. Every add, pause, resume or delete goes through act, which reloads the list
 * afterwards. Any text for the user stays in message until the screen calls clearMessage.
 */
package com.jaldeza.kvsynology.presentation.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.DownloadTask
import com.jaldeza.kvsynology.domain.repository.DownloadRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DownloadViewModel @Inject constructor(private val repository: DownloadRepository) : ViewModel() {
    private val allTasks = MutableStateFlow<UiState<List<DownloadTask>>>(UiState.Loading)
    private val _filter = MutableStateFlow("all")
    /** The status shown: "all", "downloading", "paused" or "finished". */
    val filter: StateFlow<String> = _filter.asStateFlow()
    /**
     * Loading, Empty and Error pass through untouched, and so does Success when the filter is
     * "all". Otherwise only tasks whose status equals the filter are kept, and an empty result
     * becomes Empty, so three downloading tasks under "paused" give Empty. Eagerly keeps this
     * value current even before the screen collects.
     */
    val tasks: StateFlow<UiState<List<DownloadTask>>> = combine(allTasks, _filter) { state, status ->
        if (state !is UiState.Success || status == "all") state
        else state.data.filter { it.status == status }.let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    init {
        loadTasks()
    }

    fun loadTasks() {
        viewModelScope.launch {
            // Only DsmException becomes Error. An empty list becomes Empty rather than an empty
            // Success.
            allTasks.value = try {
                repository.getTasks().let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
            } catch (e: DsmException) {
                UiState.Error(e.message.orEmpty())
            }
        }
    }

    fun setFilter(status: String) {
        _filter.value = status
    }

    fun addTask(uri: String) {
        if (uri.isBlank()) {
            _message.value = "Liên kết tải xuống không được để trống"
            return
        }
        act { repository.addTask(uri.trim()) }
    }

    /** [action]: "pause", "resume" or "delete". */
    fun toggleTask(id: String, action: String) {
        act { repository.toggleTask(id, action) }
    }

    /** The task as DSM reports it now, or null when it cannot be read. */
    suspend fun getTaskInfo(id: String): DownloadTask? = try {
        repository.getTask(id)
    } catch (e: DsmException) {
        null
    }

    fun clearMessage() {
        _message.value = null
    }

    private fun act(call: suspend () -> Boolean) {
        viewModelScope.launch {
            try {
                // A false result sets the message and still reloads the list. An exception skips
                // the reload, and one without a message leaves message null, so no snackbar
                // appears.
                if (!call()) _message.value = "NAS không thực hiện được thao tác"
                loadTasks()
            } catch (e: DsmException) {
                _message.value = e.message
            }
        }
    }
}
