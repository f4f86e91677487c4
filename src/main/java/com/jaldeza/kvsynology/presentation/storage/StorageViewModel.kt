/*
 * Loads the storage volumes from StorageRepository and exposes the result as a UiState flow that
 * starts at Loading. Construction triggers the first load, and loadStorage can be called again to
 * reload.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.StorageVolume
import com.jaldeza.kvsynology.domain.repository.StorageRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class StorageViewModel @Inject constructor(private val repository: StorageRepository) : ViewModel() {
    private val _volumes = MutableStateFlow<UiState<List<StorageVolume>>>(UiState.Loading)
    val volumes: StateFlow<UiState<List<StorageVolume>>> = _volumes.asStateFlow()

    init {
        loadStorage()
    }

    fun loadStorage() {
        // Reset to Loading before launching, so a reload shows the loading state instead of the
        // old list or error.
        _volumes.value = UiState.Loading
        viewModelScope.launch {
            _volumes.value = try {
                // An empty list becomes Empty rather than Success with no items; only a
                // DsmException becomes Error, with an empty message when it has none.
                repository.getVolumes().let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
            } catch (e: DsmException) {
                UiState.Error(e.message.orEmpty())
            }
        }
    }
}
