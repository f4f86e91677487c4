package com.jaldeza.kvsynology.presentation.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.domain.model.SystemInfo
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
class DashboardViewModel @Inject constructor(
    private val systemRepository: SystemRepository,
) : ViewModel() {
    private val _systemInfoState = MutableStateFlow<UiState<SystemInfo>>(UiState.Loading)
    val systemInfoState: StateFlow<UiState<SystemInfo>> = _systemInfoState.asStateFlow()

    /** The busiest processes, by CPU. */
    private val _processesState = MutableStateFlow<UiState<List<DsmProcess>>>(UiState.Loading)
    val processesState: StateFlow<UiState<List<DsmProcess>>> = _processesState.asStateFlow()

    /** The last [HISTORY_SIZE] utilization samples, oldest first. */
    private val _history = MutableStateFlow<List<SystemUtilization>>(emptyList())
    val history: StateFlow<List<SystemUtilization>> = _history.asStateFlow()

    /** The outcome of each power action, shown once in the snackbar. */
    private val _message = Channel<String>(Channel.BUFFERED)
    val message: Flow<String> = _message.receiveAsFlow()

    init {
        loadDashboardData()
        viewModelScope.launch {
            systemRepository.getTelemetryFlow()
                .catch { }
                .collect { sample -> _history.value = (_history.value + sample).takeLast(HISTORY_SIZE) }
        }
    }

    fun loadDashboardData() {
        viewModelScope.launch {
            _systemInfoState.value = UiState.Loading
            _systemInfoState.value = try {
                UiState.Success(systemRepository.getSystemInfo())
            } catch (e: Exception) {
                UiState.Error(e.message.orEmpty())
            }
        }
        viewModelScope.launch {
            _processesState.value = UiState.Loading
            _processesState.value = try {
                UiState.Success(systemRepository.getProcesses().sortedByDescending { it.cpu }.take(TOP_PROCESSES))
            } catch (e: Exception) {
                UiState.Error(e.message.orEmpty())
            }
        }
    }

    /** Sends "reboot" or "shutdown" to the NAS. */
    fun powerAction(action: String) {
        viewModelScope.launch {
            _message.send(
                try {
                    systemRepository.powerAction(action)
                    if (action == "reboot") "NAS đang khởi động lại" else "NAS đang tắt nguồn"
                } catch (e: Exception) {
                    e.message.orEmpty()
                },
            )
        }
    }

    private companion object {
        const val HISTORY_SIZE = 20
        const val TOP_PROCESSES = 5
    }
}
