package com.jaldeza.kvsynology.presentation.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore
import com.jaldeza.kvsynology.data.local.db.NasProfileEntity
import com.jaldeza.kvsynology.data.remote.quickconnect.QuickConnectResolver
import com.jaldeza.kvsynology.data.remote.quickconnect.ResolvedNas
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

data class LoginUiState(
    val useQuickConnect: Boolean = false,
    val host: String = "",
    val port: String = "5000",
    val useHttps: Boolean = false,
    val quickConnectId: String = "",
    val account: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val profiles: List<NasProfileEntity> = emptyList(),
)

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val quickConnectResolver: QuickConnectResolver,
    private val dataStore: AppPreferencesDataStore,
) : ViewModel() {
    private val _state = MutableStateFlow(LoginUiState())
    val state: StateFlow<LoginUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            dataStore.activeProfileId.first()?.let { authRepository.getProfile(it) }?.let(::selectProfile)
        }
        viewModelScope.launch {
            authRepository.getProfiles().collect { profiles -> _state.update { it.copy(profiles = profiles) } }
        }
    }

    /** Whether a session is still open in the app: Login then passes the user straight on. */
    val isSignedIn: Boolean get() = authRepository.session.value != null

    fun update(transform: (LoginUiState) -> LoginUiState) = _state.update { transform(it).copy(error = null) }

    /** Fills the form with a saved NAS; the password is asked again. */
    fun selectProfile(profile: NasProfileEntity) = _state.update {
        it.copy(
            useQuickConnect = profile.quickConnectId.isNotEmpty(),
            host = profile.host,
            port = profile.port.toString(),
            useHttps = profile.useHttps,
            quickConnectId = profile.quickConnectId,
            account = profile.username,
            password = "",
            error = null,
        )
    }

    fun loginDemo(onSuccess: () -> Unit) {
        viewModelScope.launch {
            dataStore.setDemoMode(true)
            authRepository.loginDemo()
            onSuccess()
        }
    }

    fun login(onSuccess: () -> Unit) {
        val form = _state.value
        val target = if (form.useQuickConnect) form.quickConnectId else form.host
        val port = form.port.toIntOrNull()
        val problem = when {
            target.isBlank() || form.account.isBlank() || form.password.isEmpty() -> "Vui lòng nhập đầy đủ địa chỉ, tài khoản và mật khẩu"
            !form.useQuickConnect && (port == null || port !in 1..65535) -> "Cổng phải là số từ 1 đến 65535"
            else -> null
        }
        if (problem != null) {
            _state.update { it.copy(error = problem) }
            return
        }
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            try {
                val nas = if (form.useQuickConnect) {
                    quickConnectResolver.resolve(form.quickConnectId.trim())
                } else {
                    ResolvedNas(form.host.trim(), port!!, form.useHttps)
                }
                val profile = authRepository.login(
                    nas.host, nas.port, nas.https, form.account.trim(), form.password,
                    quickConnectId = if (form.useQuickConnect) form.quickConnectId.trim() else "",
                )
                dataStore.setActiveProfileId(profile.id)
                _state.update { it.copy(isLoading = false, password = "") }
                onSuccess()
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false, error = e.message ?: "Đăng nhập thất bại") }
            }
        }
    }
}
