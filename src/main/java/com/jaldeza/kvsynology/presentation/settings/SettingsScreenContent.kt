/*
 * Lays out the settings screen as a lazily composed vertical list of eight sections, running from
 * language through logout. Each section receives the caller's strings, state holders and view
 * model. The plain State values are only read here, while the two MutableState flags are shared
 * with the caller so the update and logout sections can toggle dialog visibility. The order of the
 * item calls fixes the order of the sections on screen.
 */
package com.jaldeza.kvsynology.presentation.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.domain.model.AppUpdateInfo
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun SettingsScreenContent(
    padding: PaddingValues,
    strings: AppStrings,
    viewModel: SettingsViewModel,
    languageState: State<String>,
    themeState: State<String>,
    expModeState: State<String>,
    showAiBubbleState: State<Boolean>,
    aiModelState: State<String>,
    sessionIsDemoState: State<Boolean>,
    sessionHostState: State<String>,
    updateState: State<UiState<AppUpdateInfo>>,
    showChangelogDialog: MutableState<Boolean>,
    context: Context,
    showLogoutDialog: MutableState<Boolean>
) {
    // Scaffold padding is applied before the 16 dp horizontal inset, so the list clears the app
    // bars and also stays off the screen edges.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item { SettingsLanguageItem(strings, languageState, viewModel) }
        item { SettingsThemeItem(strings, themeState, viewModel) }
        item { SettingsExpModeItem(strings, expModeState, viewModel) }
        item { SettingsAiBubbleItem(strings, showAiBubbleState, viewModel, aiModelState) }
        item { SettingsSessionItem(sessionIsDemoState, sessionHostState) }
        item { SettingsUpdateItem(updateState, viewModel, showChangelogDialog, context) }
        item { SettingsAboutItem(context) }
        // Logout stays last, and its flag is the same one that LogoutConfirmButton clears after
        // logging out.
        item { LogoutItem(showLogoutDialog, strings) }
    }
}
