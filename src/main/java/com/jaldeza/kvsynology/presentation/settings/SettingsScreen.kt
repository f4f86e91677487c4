/*
 * Renders the settings screen as a Scaffold whose body, SettingsScreenContent, receives every
 * SettingsViewModel flow already collected as State, together with the dialog flags. Two
 * remembered booleans drive the dialogs composed after the Scaffold: showLogoutDialog opens the
 * logout confirmation, and showChangelogDialog opens the changelog. The logout confirmation gives
 * LogoutConfirmButton a callback to the login route, and the changelog flag is set from the
 * version card. Cards are built with SettingsCard, and choices with OptionChips, which report the
 * chosen value string to a SettingsViewModel setter.
 */
package com.jaldeza.kvsynology.presentation.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.R
import com.jaldeza.kvsynology.domain.model.AppUpdateInfo
import com.jaldeza.kvsynology.domain.model.VersionChangelog
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.navigation.Screen
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onOpenDrawer: () -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    // Both flags use remember, so an open dialog is closed once the screen leaves composition.
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showChangelogDialog = remember { mutableStateOf(false) }
    // Collected here rather than in the call below, because the changelog dialog further down also
    // reads it.
    val updateState = viewModel.updateState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.settings) },
                navigationIcon = { IconButton(onClick = onOpenDrawer) { Icon(Icons.Default.Menu, contentDescription = null) } },
            )
        },
    ) { padding ->
        SettingsScreenContent(
            padding, strings, viewModel,
            viewModel.language.collectAsState(), viewModel.theme.collectAsState(), viewModel.experienceMode.collectAsState(),
            viewModel.showAiBubble.collectAsState(), viewModel.aiModel.collectAsState(),
            viewModel.sessionIsDemo.collectAsState(), viewModel.sessionHost.collectAsState(),
            updateState, showChangelogDialog, context, showLogoutDialog,
        )
    }
    // Dismissing or cancelling only clears the flag. Logging out is left to LogoutConfirmButton.
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            title = { Text(strings.logoutConfirmTitle) },
            text = { Text(strings.logoutConfirmMsg) },
            confirmButton = { LogoutConfirmButton(viewModel, { onNavigate(Screen.Login.route) }, showLogoutDialog, strings) },
            dismissButton = { TextButton(onClick = { showLogoutDialog.value = false }) { CancelButtonText(strings) } },
        )
    }
    val update = updateState.value
    // The dialog needs both the flag and a loaded update. While updateState is not Success, it
    // stays hidden even if the flag is set.
    if (showChangelogDialog.value && update is UiState.Success) {
        ChangelogDialog(update.data.changelog, strings) { showChangelogDialog.value = false }
    }
}

/**
 * Shared card frame: a bold title, then the caller's content in a Column with 8dp gaps, so the
 * content runs with ColumnScope as its receiver.
 */
@Composable
private fun SettingsCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            content()
        }
    }
}

/** One chip per (value, label); the chip of [selected] is checked. */
@Composable
private fun OptionChips(options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) {
    // A chip is checked by string equality with selected, so a stored value that matches no option
    // leaves every chip unchecked. Clicks report the option's value, never its label.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { (value, label) ->
            FilterChip(selected = selected == value, onClick = { onSelect(value) }, label = { Text(label) })
        }
    }
}

/**
 * The options are the keys "vi" and "en". Their labels are fixed native names rather than values
 * from strings, so they read the same in either active language.
 */
@Composable
internal fun SettingsLanguageItem(strings: AppStrings, languageState: State<String>, viewModel: SettingsViewModel) {
    SettingsCard(strings.languageSetting) {
        OptionChips(listOf("vi" to "Tiếng Việt", "en" to "English"), languageState.value) { viewModel.setLanguage(it) }
    }
}

/**
 * Theme keys are light, dark and system with localized labels. Tapping a chip passes its key to
 * setTheme.
 */
@Composable
internal fun SettingsThemeItem(strings: AppStrings, themeState: State<String>, viewModel: SettingsViewModel) {
    SettingsCard(strings.themeSetting) {
        OptionChips(
            listOf("light" to strings.themeLight, "dark" to strings.themeDark, "system" to strings.themeSystem),
            themeState.value,
        ) { viewModel.setTheme(it) }
    }
}

@Composable
internal fun SettingsExpModeItem(strings: AppStrings, expModeState: State<String>, viewModel: SettingsViewModel) {
    SettingsCard(strings.experienceMode) {
        OptionChips(listOf("beginner" to strings.expBeginner, "advanced" to strings.expAdvanced), expModeState.value) {
            viewModel.setExperienceMode(it)
        }
        // The text follows the stored mode: "beginner" shows the beginner description, and any
        // other value, including an unknown one, shows the advanced description.
        Text(
            if (expModeState.value == "beginner") strings.expBeginnerDesc else strings.expAdvancedDesc,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The Switch mirrors showAiBubbleState and writes through setShowAiBubble. The model name is only
 * displayed here and cannot be edited.
 */
@Composable
internal fun SettingsAiBubbleItem(
    strings: AppStrings,
    showAiBubbleState: State<Boolean>,
    viewModel: SettingsViewModel,
    aiModelState: State<String>,
) {
    SettingsCard(strings.aiChatBubbleToggle) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(strings.aiChatBubbleDesc, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
            Switch(checked = showAiBubbleState.value, onCheckedChange = { viewModel.setShowAiBubble(it) })
        }
        Text("${strings.aiModel}: ${aiModelState.value}", style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Takes strings from the composition local rather than a parameter. Demo mode hides the host, and
 * otherwise the card shows the connected label followed by the host.
 */
@Composable
internal fun SettingsSessionItem(sessionIsDemoState: State<Boolean>, sessionHostState: State<String>) {
    val strings = LocalAppStrings.current
    SettingsCard("NAS") {
        Text(if (sessionIsDemoState.value) strings.demoMode else "${strings.connected}: ${sessionHostState.value}")
    }
}

@Composable
internal fun SettingsUpdateItem(
    updateState: State<UiState<AppUpdateInfo>>,
    viewModel: SettingsViewModel,
    showChangelogDialog: MutableState<Boolean>,
    context: Context,
) {
    // Returns early and composes nothing unless the update state is Success, so the version card
    // is absent while loading and after an error.
    val info = (updateState.value as? UiState.Success)?.data ?: return
    SettingsCard("Phiên bản ứng dụng") {
        Text("${info.versionName} (${info.versionCode})")
        // Only sets the flag. SettingsScreen shows the dialog because it reads the same Success
        // state.
        TextButton(onClick = { showChangelogDialog.value = true }) { Text("Xem nhật ký thay đổi") }
    }
}

@Composable
internal fun SettingsAboutItem(context: Context) {
    SettingsCard("Giới thiệu") {
        Text(context.getString(R.string.app_name), fontWeight = FontWeight.Bold)
        Text("Quản lý NAS qua DSM Web API", style = MaterialTheme.typography.bodySmall)
        Text(context.packageName, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun ChangelogDialog(changelog: List<VersionChangelog>, strings: AppStrings, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Nhật ký thay đổi") },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // trim strips the joining space when the version or the release date at either end
                // is blank.
                changelog.forEach { entry ->
                    Text("${entry.version} ${entry.releaseDate}".trim(), fontWeight = FontWeight.Bold)
                    (entry.highlights + entry.details).forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(strings.close) } },
    )
}
