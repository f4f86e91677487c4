/*
 * Renders the SSH terminal: a status bar, a scrolling list of echoed commands and output, a row of
 * suggested commands and an input row, all fed by TerminalViewModel. Status and lines come from
 * the view model's flows; the dialog flag and typed command live in composable state here. While
 * status is AuthRequired the login dialog collects a password and port and calls connect. On
 * success status turns Connected, the dialog disappears and commands can run.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TerminalScreen(onOpenDrawer: () -> Unit, viewModel: TerminalViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val status by viewModel.status.collectAsState()
    // Kept as State rather than read with by, so scrollToLatestLine receives the State itself and
    // reads the current list when it runs.
    val lines = viewModel.lines.collectAsState()
    val listState = rememberLazyListState()
    val inputCmd = remember { mutableStateOf("") }
    // Starts true so the dialog opens by itself as soon as status reaches AuthRequired; Cancel
    // sets it false and the status bar's Connect button sets it true again.
    val showDialog = remember { mutableStateOf(true) }
    // Keyed on the line count, so the effect restarts each time executeCommand appends lines; an
    // update that kept the same size would not rerun it.
    LaunchedEffect(lines.value.size) { scrollToLatestLine(listState, lines) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { TitleText(strings) },
                navigationIcon = { IconButton(onClick = onOpenDrawer, content = TerminalScreenSlots.menuIcon) },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().background(Color(0xFF0D1117))) {
            SshStatusBar(status, strings, onConnect = { showDialog.value = true })
            // weight(1f) gives the output list all the height left after the status bar,
            // suggestion row and input row.
            LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp), state = listState) {
                items(lines.value) { HistoryItemContent(it) }
            }
            LazyRow(
                contentPadding = PaddingValues(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                items(viewModel.suggestions) { SuggestionItemContent(it, viewModel) }
            }
            TerminalInputRow(inputCmd, strings, viewModel)
        }
    }

    // Both conditions are needed: once connect succeeds the status leaves AuthRequired and the
    // dialog closes although showDialog is still true.
    if (status == SshStatus.AuthRequired && showDialog.value) {
        SshLoginDialog(strings, viewModel, onDismiss = { showDialog.value = false })
    }
}

@Composable
private fun SshStatusBar(status: SshStatus, strings: AppStrings, onConnect: () -> Unit) {
    // The when has no else, so it must name every SshStatus kind and a new kind needs a branch
    // here. For Connected with user admin, host nas and port 22 the text is sshConnected followed
    // by : admin@nas:22.
    val text = when (status) {
        SshStatus.Checking -> strings.sshChecking
        SshStatus.Demo -> strings.sshDemo
        is SshStatus.Unavailable -> "${strings.sshUnavailable}: ${status.reason}\n${strings.sshEnableHint}"
        SshStatus.AuthRequired -> strings.sshAuthRequired
        is SshStatus.Connected -> "${strings.sshConnected}: ${status.user}@${status.host}:${status.port}"
    }
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(text, color = if (status is SshStatus.Connected) synologyEmerald else Color.Gray, style = MaterialTheme.typography.bodySmall)
        if (status == SshStatus.AuthRequired) {
            // The button exists only in AuthRequired, so it can reopen a dismissed login dialog
            // but never shows while checking or connected.
            TextButton(onClick = onConnect) { Text(strings.sshConnectBtn) }
        }
    }
}

@Composable
private fun SshLoginDialog(strings: AppStrings, viewModel: TerminalViewModel, onDismiss: () -> Unit) {
    // These three states are remembered inside the dialog, so they return to their starting values
    // each time the dialog leaves and re-enters the composition.
    val password = remember { mutableStateOf("") }
    // Read once when the dialog first composes; checkSsh stores sshPort before it sets
    // AuthRequired, so the field starts at the port DSM reported, or 22.
    val portText = remember { mutableStateOf(viewModel.sshPort.toString()) }
    val error = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = TerminalScreenSlots.sshKeyIcon,
        title = { Text(strings.sshDialogTitle) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { PasswordLabelText(strings.sshPasswordLabel) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                // KeyboardType.Number only picks the keyboard; the field still holds free text,
                // and the lambda below takes the port as the Int that connect needs.
                OutlinedTextField(
                    value = portText.value,
                    onValueChange = { portText.value = it },
                    label = { PortLabelText(strings.sshPortLabel) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
            }
        },
        confirmButton = {
            ConfirmButtonContent(
                strings.sshPasswordLabel,
                strings.sshPortLabel,
                { pass, port ->
                    error.value = ""
                    // The error is cleared before each attempt so an old failure never shows
                    // beside a new one; on failure the dialog stays open for another try.
                    viewModel.connect(pass, port) { error.value = it }
                },
                portText,
                password,
                error,
                strings.sshConnectBtn,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss) { CancelButtonLabel(strings.cancel) } },
    )
}
