/*
 * Holds the state behind the resource monitor screen: the latest telemetry sample, a rolling
 * history of recent samples, the process list wrapped in a UiState, and the search, filter and
 * sort choices the screen reads back. Creating the view model loads the process list and starts
 * collecting the repository's telemetry flow for as long as the view model lives. Killing a
 * process reloads the list when the call succeeds, or pushes the error text once through a
 * buffered channel. The setters only store what they are given.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.domain.model.SystemUtilization
import com.jaldeza.kvsynology.domain.repository.SystemRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ResourceMonitorViewModel @Inject constructor(
    private val systemRepository: SystemRepository,
) : ViewModel() {
    /**
     * Holds a default SystemUtilization until the first sample arrives, so the screen always has a
     * value to draw.
     */
    private val _telemetry = MutableStateFlow(SystemUtilization())
    val telemetry: StateFlow<SystemUtilization> = _telemetry.asStateFlow()

    private val _history = MutableStateFlow<List<SystemUtilization>>(emptyList())
    val history: StateFlow<List<SystemUtilization>> = _history.asStateFlow()

    /**
     * Starts as Loading so the screen shows progress before the first getProcesses call returns.
     */
    private val _processesState = MutableStateFlow<UiState<List<DsmProcess>>>(UiState.Loading)
    val processesState: StateFlow<UiState<List<DsmProcess>>> = _processesState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /** "all", "running", "highCpu", "highRam" or "system". */
    private val _filter = MutableStateFlow("all")
    val filter: StateFlow<String> = _filter.asStateFlow()

    /** "pid", "name", "cpu" or "memory". */
    private val _sortBy = MutableStateFlow("cpu")
    val sortBy: StateFlow<String> = _sortBy.asStateFlow()

    private val _sortDesc = MutableStateFlow(true)
    val sortDesc: StateFlow<Boolean> = _sortDesc.asStateFlow()

    /** The error of each failed kill, shown once in the snackbar. */
    private val _message = Channel<String>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each message to one collector and consumes it, so a snackbar does not
     * show it again when it recollects.
     */
    val message: Flow<String> = _message.receiveAsFlow()

    init {
        // The load and the telemetry collection run in separate coroutines, so a slow process list
        // does not hold back samples.
        loadData()
        viewModelScope.launch {
            // catch ends the collection on the first upstream error, so after a failure no more
            // samples arrive and telemetry keeps its last value.
            systemRepository.getTelemetryFlow()
                .catch { }
                .collect { sample ->
                    _telemetry.value = sample
                    // With 30 samples stored, a new one makes 31 and takeLast drops the oldest, so
                    // the history keeps at most HISTORY_SIZE samples, oldest first.
                    _history.value = (_history.value + sample).takeLast(HISTORY_SIZE)
                }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            // Set on every reload, so the previous list is replaced by progress until the fetch
            // ends.
            _processesState.value = UiState.Loading
            _processesState.value = try {
                // An empty result becomes Empty rather than a Success holding no rows.
                systemRepository.getProcesses().let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
            } catch (e: Exception) {
                // An exception with no message gives an Error with an empty string.
                UiState.Error(e.message.orEmpty())
            }
        }
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setFilter(filter: String) {
        _filter.value = filter
    }

    /** Sorts by [key]; choosing the current key again flips the direction. */
    fun setSortBy(key: String) {
        // Example: starting from "cpu", descending, setSortBy("cpu") flips to ascending, and
        // setSortBy("name") then switches the key while keeping ascending.
        if (_sortBy.value == key) _sortDesc.value = !_sortDesc.value else _sortBy.value = key
    }

    fun killProcess(pid: Int) {
        viewModelScope.launch {
            try {
                systemRepository.killProcess(pid)
                // loadData launches its own coroutine, so this one ends without waiting for the
                // new list.
                loadData()
            } catch (e: Exception) {
                // send suspends only when the buffer is full, and only the failing kill's
                // coroutine waits.
                _message.send(e.message.orEmpty())
            }
        }
    }

    private companion object {
        /**
         * The number of telemetry samples kept in history.
         */
        const val HISTORY_SIZE = 30
    }
}
