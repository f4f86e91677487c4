/*
 * Keeps the package list as a UiState, starting at Loading and loading on creation. Every action
 * goes through act, which runs a step and then fetches the list again. On a DsmException, act
 * shows the error.
 */
package com.jaldeza.kvsynology.presentation.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.domain.repository.PackageRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PackageViewModel @Inject constructor(
    private val repository: PackageRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow<UiState<List<PackageItem>>>(UiState.Loading)
    val uiState: StateFlow<UiState<List<PackageItem>>> = _uiState.asStateFlow()

    init {
        loadPackages()
    }

    /**
     * act with an empty step, so this only fetches the list again.
     */
    fun loadPackages() = act {}

    /** [action] is "start" or "stop"; the list is reloaded afterwards. */
    fun togglePackage(id: String, action: String) = act { repository.togglePackage(id, action) }

    private fun act(action: suspend () -> Unit) {
        viewModelScope.launch {
            // No Loading is set here, so the previous list stays visible during a reload or
            // toggle.
            _uiState.value = try {
                action()
                // The list is fetched only after the step succeeds; a failed toggle skips the
                // reload and replaces the list with the error.
                UiState.Success(repository.getPackages())
            } catch (e: DsmException) {
                UiState.Error(e.message.orEmpty())
            }
        }
    }
}
