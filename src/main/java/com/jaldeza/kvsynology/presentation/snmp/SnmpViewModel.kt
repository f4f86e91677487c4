/*
 * Keeps the SNMP device list as one UiState flow, loading it on creation and again after each add;
 * a reload replaces the state with Success or Error without passing back through Loading.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.SnmpDevice
import com.jaldeza.kvsynology.domain.repository.SnmpRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SnmpViewModel @Inject constructor(private val repository: SnmpRepository) : ViewModel() {
    private val _state = MutableStateFlow<UiState<List<SnmpDevice>>>(UiState.Loading)
    val state: StateFlow<UiState<List<SnmpDevice>>> = _state.asStateFlow()

    init {
        loadDevices()
    }

    fun loadDevices() {
        viewModelScope.launch {
            _state.value = try {
                UiState.Success(repository.getDevices())
            } catch (e: Exception) {
                // Error carries the message, or toString when the message is null.
                UiState.Error(e.message ?: e.toString())
            }
        }
    }

    /** Refuses an empty name or address (returns false); otherwise adds the device and asks it again. */
    fun addDevice(name: String, ip: String, community: String): Boolean {
        // isBlank treats whitespace-only input as empty, so "  " is refused like "".
        if (name.isBlank() || ip.isBlank()) return false
        viewModelScope.launch {
            repository.addDevice(name.trim(), ip.trim(), community)
            loadDevices()
        }
        // true means the input passed the check, not that the repository add succeeded; that runs
        // later in the coroutine.
        return true
    }
}
