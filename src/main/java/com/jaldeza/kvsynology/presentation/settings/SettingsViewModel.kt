/*
 * Exposes stored preferences and session facts to the settings screen as StateFlows and writes
 * user choices back to the preference store. Every read flow goes through the private state
 * helper, so each holds its given default until the store first emits. Writes and logout run in
 * viewModelScope, and the UI sees a change only when the matching flow emits again.
 */
package com.jaldeza.kvsynology.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.BuildConfig
import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore
import com.jaldeza.kvsynology.domain.model.AppUpdateInfo
import com.jaldeza.kvsynology.domain.model.VersionChangelog
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.presentation.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/** What changed in each release, newest first. */
internal val appChangelog = listOf(
    VersionChangelog(
        version = BuildConfig.VERSION_NAME,
        releaseDate = "",
        highlights = listOf(
            "Trợ lý AI cục bộ trả lời từ dữ liệu của NAS",
            "Chế độ cơ bản / nâng cao cho danh sách menu",
            "Thông báo DSM: đánh dấu đã đọc, xóa tất cả",
        ),
    ),
)

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val dataStore: AppPreferencesDataStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    val language = dataStore.language.state("vi")
    val theme = dataStore.theme.state("system")
    val experienceMode = dataStore.experienceMode.state("beginner")
    val showAiBubble = dataStore.showAiBubble.state(true)
    val aiModel = dataStore.aiModel.state("dsm-local-assistant")
    // A null session maps to false, so a logged-out user reads as not demo.
    val sessionIsDemo = authRepository.session.map { it?.isDemo == true }.state(false)
    // A null session or a null host both become an empty string.
    val sessionHost = authRepository.session.map { it?.host.orEmpty() }.state("")

    /** No update source is queried: the installed version and its changelog. */
    val updateState: StateFlow<UiState<AppUpdateInfo>> = MutableStateFlow(
        UiState.Success(AppUpdateInfo(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, appChangelog)),
    )

    // The returned Job can be ignored; the new value reaches the UI through the matching flow
    // above.
    fun setLanguage(lang: String) = viewModelScope.launch { dataStore.setLanguage(lang) }
    fun setTheme(theme: String) = viewModelScope.launch { dataStore.setTheme(theme) }
    fun setExperienceMode(mode: String) = viewModelScope.launch { dataStore.setExperienceMode(mode) }
    fun setShowAiBubble(show: Boolean) = viewModelScope.launch { dataStore.setShowAiBubble(show) }

    // onDone runs only after logout and the demo reset have both finished, in that order; if
    // logout throws, neither later step runs.
    fun logout(onDone: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            dataStore.setDemoMode(false)
            onDone()
        }
    }

    // Eagerly starts collecting at once and keeps collecting until the view model is cleared, with
    // or without subscribers.
    private fun <T> Flow<T>.state(initial: T): StateFlow<T> = stateIn(viewModelScope, SharingStarted.Eagerly, initial)
}
