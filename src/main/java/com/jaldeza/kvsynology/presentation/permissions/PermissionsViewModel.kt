package com.jaldeza.kvsynology.presentation.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.FolderUserAccess
import com.jaldeza.kvsynology.domain.repository.PermissionsRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PermissionsViewModel @Inject constructor(private val repository: PermissionsRepository) : ViewModel() {
    private val _paths = MutableStateFlow<List<String>>(emptyList())
    /** The shared folders to pick from. */
    val paths: StateFlow<List<String>> = _paths.asStateFlow()
    private val _accesses = MutableStateFlow<UiState<List<FolderUserAccess>>>(UiState.Empty)
    /** The entries of the picked folder. */
    val accesses: StateFlow<UiState<List<FolderUserAccess>>> = _accesses.asStateFlow()
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()
    private var currentPath: String? = null

    init {
        viewModelScope.launch {
            try {
                _paths.value = repository.getSharedFolders()
            } catch (e: DsmException) {
                _message.value = e.message
            }
        }
    }

    fun loadPermissionsForPath(path: String) {
        currentPath = path
        _accesses.value = UiState.Loading
        viewModelScope.launch {
            _accesses.value = try {
                repository.getPermissions(path).let { if (it.isEmpty()) UiState.Empty else UiState.Success(it) }
            } catch (e: DsmException) {
                UiState.Error(e.message.orEmpty())
            }
        }
    }

    /** Adds [access] to the folder, or replaces its own entry for the same user or group. */
    fun savePermission(access: FolderUserAccess) {
        update { own -> own.filterNot { it.targetName == access.targetName && it.isGroup == access.isGroup } + access }
    }

    fun deletePermission(targetName: String) {
        update { own -> own.filterNot { it.targetName == targetName } }
    }

    fun clearMessage() {
        _message.value = null
    }

    private fun update(change: (List<FolderUserAccess>) -> List<FolderUserAccess>) {
        val path = currentPath ?: return
        val own = (_accesses.value as? UiState.Success)?.data.orEmpty().filter { it.inheritance == "direct" }
        viewModelScope.launch {
            try {
                repository.setPermissions(path, change(own))
                loadPermissionsForPath(path)
            } catch (e: DsmException) {
                _message.value = e.message
            }
        }
    }
}
