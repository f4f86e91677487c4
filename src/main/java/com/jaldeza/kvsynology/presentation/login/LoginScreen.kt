/*
 * Draws the sign-in form entirely from the view model's state: each field writes back through
 * viewModel.update with a copied state, so the screen keeps no state of its own. Saved profiles
 * show as chips, a pair of filter chips switches between QuickConnect ID and host, port and HTTPS
 * entry, and account and password fields apply to both modes. Real and demo sign-in both pass
 * onLoginSuccess to the view model.
 */
package com.jaldeza.kvsynology.presentation.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

@Composable
fun LoginScreen(onLoginSuccess: () -> Unit, viewModel: LoginViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val state by viewModel.state.collectAsState()
    // Checked once on entry: with a signed-in view model it calls onLoginSuccess at once, after
    // the form has composed for a frame.
    LaunchedEffect(Unit) { if (viewModel.isSignedIn) onLoginSuccess() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(strings.appTitle, style = MaterialTheme.typography.headlineMedium, color = synologyBlue)
        // The saved NAS row appears only when profiles exist; each chip calls selectProfile with
        // its profile, labelled as username@name.
        if (state.profiles.isNotEmpty()) {
            Text("NAS đã lưu", style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                state.profiles.forEach { profile ->
                    AssistChip(onClick = { viewModel.selectProfile(profile) }, label = { Text("${profile.username}@${profile.name}") })
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both chips derive from the one useQuickConnect flag, so exactly one is selected.
            FilterChip(selected = !state.useQuickConnect, onClick = { viewModel.update { it.copy(useQuickConnect = false) } }, label = { Text("Địa chỉ NAS") })
            FilterChip(selected = state.useQuickConnect, onClick = { viewModel.update { it.copy(useQuickConnect = true) } }, label = { Text("QuickConnect ID") })
        }
        // Only one address mode is shown, but toggling copies just the flag, so host, port, HTTPS
        // and QuickConnect ID values all survive a switch.
        if (state.useQuickConnect) {
            OutlinedTextField(
                value = state.quickConnectId,
                onValueChange = { v -> viewModel.update { it.copy(quickConnectId = v) } },
                label = { Text("QuickConnect ID") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            OutlinedTextField(
                value = state.host,
                onValueChange = { v -> viewModel.update { it.copy(host = v) } },
                label = { Text("Địa chỉ NAS (IP hoặc tên miền)") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The port stays a string; the Number keyboard is only a hint, so non-digit text
                // can still reach state.port.
                OutlinedTextField(
                    value = state.port,
                    onValueChange = { v -> viewModel.update { it.copy(port = v) } },
                    label = { Text("Cổng") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.weight(1f),
                )
                Text("HTTPS")
                Switch(checked = state.useHttps, onCheckedChange = { v -> viewModel.update { it.copy(useHttps = v) } })
            }
        }
        OutlinedTextField(
            value = state.account,
            onValueChange = { v -> viewModel.update { it.copy(account = v) } },
            label = { Text("Tài khoản") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The transformation masks only what is drawn; state.password keeps the plain text.
        OutlinedTextField(
            value = state.password,
            onValueChange = { v -> viewModel.update { it.copy(password = v) } },
            label = { Text("Mật khẩu") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth(),
        )
        // Any error string in state shows in the error colour above the buttons.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Login and demo buttons share the isLoading gate, so neither can start while a request
        // runs, and the spinner replaces the label meanwhile.
        Button(onClick = { viewModel.login(onLoginSuccess) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            if (state.isLoading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Đăng nhập")
        }
        // Demo sign-in receives the same onLoginSuccess callback as the regular login.
        OutlinedButton(onClick = { viewModel.loginDemo(onLoginSuccess) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(strings.demoMode)
        }
    }
}
