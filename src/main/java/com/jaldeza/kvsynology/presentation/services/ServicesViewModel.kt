/*
 * Keeps the state for the services and reverse-proxy screens as StateFlows: the service list, the
 * proxy rules, the ids with a toggle in flight, and a one-shot message. Each mutation runs in
 * viewModelScope through attempt, which turns a false result or an exception into a message. A
 * reload through load follows and maps the fetched list to Empty, Success or Error. Loading is
 * only the starting value, so later reloads replace the state without passing through Loading
 * again.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule
import com.jaldeza.kvsynology.domain.model.ServiceItem
import com.jaldeza.kvsynology.domain.repository.ServicesRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Serves both the services screen and the reverse-proxy screen. */
@HiltViewModel
class ServicesViewModel @Inject constructor(
    private val repository: ServicesRepository,
) : ViewModel() {
    private val _services = MutableStateFlow<UiState<List<ServiceItem>>>(UiState.Loading)
    val services: StateFlow<UiState<List<ServiceItem>>> = _services.asStateFlow()

    private val _reverseProxyRules = MutableStateFlow<UiState<List<ReverseProxyRule>>>(UiState.Loading)
    val reverseProxyRules: StateFlow<UiState<List<ReverseProxyRule>>> = _reverseProxyRules.asStateFlow()

    /** Services whose on/off change is under way. */
    private val _togglingIds = MutableStateFlow<Set<String>>(emptySet())
    val togglingIds: StateFlow<Set<String>> = _togglingIds.asStateFlow()

    /** The last action's error, shown once in a snackbar. */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    init {
        loadData()
    }

    /**
     * The two loads run as separate coroutines, so a slow or failing rules request does not hold
     * back the services list. Each load writes only its own flow.
     */
    fun loadData() {
        viewModelScope.launch { loadServices() }
        viewModelScope.launch { _reverseProxyRules.value = load { repository.getReverseProxyRules() } }
    }

    /**
     * The id is added before the coroutine starts and removed only after the reload, so the card
     * keeps its spinner until the refreshed list is in place. Toggles for different ids run
     * concurrently.
     */
    fun toggleService(id: String, enabled: Boolean) {
        _togglingIds.update { it + id }
        viewModelScope.launch {
            attempt { repository.toggleService(id, enabled) }
            loadServices()
            _togglingIds.update { it - id }
        }
    }

    /** Saves [port] as typed; anything but a number in 1..65535 is refused. */
    fun saveServicePort(id: String, port: String) {
        // For example, " 8080 " trims to 8080 and is kept, while "0", "70000" or "abc" all give
        // null.
        val value = port.trim().toIntOrNull()?.takeIf { it in 1..65535 }
        if (value == null) {
            _message.value = "Cổng không hợp lệ (1-65535)"
            return
        }
        viewModelScope.launch {
            // The list is reloaded even after a failed save, so the card shows whatever port the
            // repository reports.
            attempt { repository.setServicePort(id, value) }
            loadServices()
        }
    }

    fun addReverseProxyRule(rule: ReverseProxyRule) = changeRules { repository.addReverseProxyRule(rule) }

    fun updateReverseProxyRule(rule: ReverseProxyRule) = changeRules { repository.updateReverseProxyRule(rule) }

    fun deleteReverseProxyRule(uuid: String) = changeRules { repository.deleteReverseProxyRule(uuid) }

    fun clearMessage() {
        _message.value = null
    }

    /**
     * Shared by add, update and delete. It runs the change, then refetches the rules whether or
     * not the change succeeded.
     */
    private fun changeRules(action: suspend () -> Boolean) {
        viewModelScope.launch {
            attempt(action)
            _reverseProxyRules.value = load { repository.getReverseProxyRules() }
        }
    }

    private suspend fun loadServices() {
        _services.value = load { repository.getServices() }
    }

    /**
     * An empty list becomes UiState.Empty rather than an empty Success. Any Exception becomes
     * Error with its message, or a fixed fallback text when that message is null.
     */
    private suspend fun <T> load(fetch: suspend () -> List<T>): UiState<List<T>> = try {
        fetch().let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
    } catch (e: Exception) {
        UiState.Error(e.message ?: "Lỗi không xác định")
    }

    /**
     * A false return sets a fixed failure text, and a thrown exception sets its own message
     * instead.
     */
    private suspend fun attempt(action: suspend () -> Boolean) {
        try {
            if (!action()) _message.value = "Thao tác không thành công"
        } catch (e: Exception) {
            _message.value = e.message
        }
    }
}
