/*
 * Loads the traffic summary and runs the screen's actions through TrafficRepository and
 * SecurityRepository. Construction triggers the first load, loadTraffic reloads, and
 * setAutoRefresh starts or stops a loop that refreshes every 5 seconds. Search and direction
 * values are only stored here for the screen. blockIp and kickSession run through report, which
 * turns each outcome into a message on the messages flow.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.FirewallRule
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.domain.model.TrafficSummary
import com.jaldeza.kvsynology.domain.repository.SecurityRepository
import com.jaldeza.kvsynology.domain.repository.TrafficRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TrafficViewModel @Inject constructor(
    private val repository: TrafficRepository,
    private val securityRepository: SecurityRepository,
) : ViewModel() {
    private val _state = MutableStateFlow<UiState<TrafficSummary>>(UiState.Loading)
    val state: StateFlow<UiState<TrafficSummary>> = _state.asStateFlow()
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()
    /** `all`, `inbound` or `outbound`. */
    private val _directionFilter = MutableStateFlow("all")
    val directionFilter: StateFlow<String> = _directionFilter.asStateFlow()
    private val _autoRefresh = MutableStateFlow(false)
    val autoRefresh: StateFlow<Boolean> = _autoRefresh.asStateFlow()
    /**
     * BUFFERED holds messages sent while no one collects; receiveAsFlow hands each one to a single
     * collector once.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    /** Results of the actions, for the snackbar. */
    val messages: Flow<String> = _messages.receiveAsFlow()
    private var autoRefreshJob: Job? = null

    init {
        loadTraffic()
    }

    fun loadTraffic() {
        viewModelScope.launch { refresh() }
    }

    /** While on, reloads every 5 s. */
    fun setAutoRefresh(enabled: Boolean) {
        _autoRefresh.value = enabled
        // Cancelling the old job first keeps at most one loop, even if the switch is turned on
        // twice.
        autoRefreshJob?.cancel()
        // The loop waits before refreshing: turning it on at 0 s refreshes at 5, 10 and 15 s, and
        // so on until it is turned off or the view model is cleared.
        if (enabled) autoRefreshJob = viewModelScope.launch { while (true) { delay(5_000); refresh() } }
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setDirectionFilter(direction: String) {
        _directionFilter.value = direction
    }

    /** Adds a deny rule for the connection's address to the firewall. */
    fun blockIp(conn: NetworkConnectionItem) = report {
        val ip = conn.remoteAddress
        securityRepository.addFirewallRule(FirewallRule(name = "Chặn $ip", sourceIp = ip, policy = "deny"))
        "Đã chặn $ip bằng quy tắc tường lửa"
    }

    fun kickSession(conn: NetworkConnectionItem) = report {
        repository.kickSession(conn)
        // Refresh after the kick so the list drops the session; refresh handles its own errors, so
        // the report still sends the success text.
        refresh()
        "Đã ngắt phiên ${conn.who} (${conn.remoteAddress})"
    }

    private suspend fun refresh() {
        // state is never reset to Loading here, so reloads keep the old data until the new result
        // replaces it.
        _state.value = try {
            UiState.Success(repository.getTrafficSummary())
        } catch (e: CancellationException) {
            // Rethrown so cancelling the auto-refresh job stops the loop instead of recording an
            // Error.
            throw e
        } catch (e: Exception) {
            UiState.Error(e.message ?: e.toString())
        }
    }

    private fun report(action: suspend () -> String) {
        viewModelScope.launch {
            // Any Exception from the action becomes its message, or its toString when the message
            // is null.
            _messages.send(try { action() } catch (e: Exception) { e.message ?: e.toString() })
        }
    }
}
