package com.jaldeza.kvsynology.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.domain.model.FirewallConfig
import com.jaldeza.kvsynology.domain.model.FirewallRule
import com.jaldeza.kvsynology.domain.repository.SecurityRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SecurityViewModel @Inject constructor(private val repository: SecurityRepository) : ViewModel() {
    private val _state = MutableStateFlow<UiState<FirewallConfig>>(UiState.Loading)
    val state: StateFlow<UiState<FirewallConfig>> = _state.asStateFlow()

    init {
        loadData()
    }

    fun loadData() {
        _state.value = UiState.Loading
        change {}
    }

    fun toggleRule(name: String, enabled: Boolean) = change { repository.toggleFirewallRule(name, enabled) }

    fun deleteRule(name: String) = change { repository.deleteFirewallRule(name) }

    /** Adds [rule], or replaces the rule named [oldName]; a rule without a name is refused (false). */
    fun saveRule(rule: FirewallRule, oldName: String? = null): Boolean {
        if (rule.name.isBlank()) return false
        change { if (oldName == null) repository.addFirewallRule(rule) else repository.updateFirewallRule(oldName, rule) }
        return true
    }

    /** Runs [action] on the NAS, then shows the firewall as it now stands, or the error. */
    private fun change(action: suspend () -> Unit) {
        viewModelScope.launch {
            _state.value = try {
                action()
                UiState.Success(repository.getFirewallConfig())
            } catch (e: Exception) {
                UiState.Error(e.message ?: e.toString())
            }
        }
    }
}
