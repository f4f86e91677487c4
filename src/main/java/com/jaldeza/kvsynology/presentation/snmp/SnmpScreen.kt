/*
 * Shows the SNMP device list and a dialog for adding a device. SnmpScreen collects
 * SnmpViewModel.state and draws a spinner, an error message, or a lazy list with a header item
 * before one entry per device. The open flag of the add dialog is a remembered Boolean that
 * SnmpScreen creates, hands to SnmpHeaderItem and AddDeviceDialog, and reads to decide whether to
 * compose the dialog.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SnmpScreen(onOpenDrawer: () -> Unit, viewModel: SnmpViewModel = hiltViewModel()) {
    val strings = LocalAppStrings.current
    val state by viewModel.state.collectAsState()
    // remember keeps the flag across recompositions only; it resets to closed when the screen
    // leaves composition, such as on activity recreation.
    val showAddDeviceDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.snmpMonitor) },
                navigationIcon = { IconButton(onClick = onOpenDrawer, content = SnmpScreenSlots.menuIcon) },
            )
        },
    ) { padding ->
        when (val current = state) {
            is UiState.Success -> {
                val devices = current.data
                LazyColumn(
                    Modifier.padding(padding).fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item { SnmpHeaderItem(state, showAddDeviceDialog, strings)(this) }
                    // Each device's ip is its key, so IPs must be unique in the list because
                    // LazyColumn rejects duplicate keys; the header item is outside this count, so
                    // index 0 is the first device.
                    items(
                        devices.size,
                        key = SnmpItemsKey({ it.ip }, devices),
                        contentType = SnmpItemsContentType(SnmpItemsDefaultContentType, devices),
                    ) { SnmpItemsContent(devices)(this, it) }
                }
            }
            is UiState.Error -> Text(current.message, Modifier.padding(padding).padding(16.dp), color = MaterialTheme.colorScheme.error)
            else -> Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    // Composed outside the state branches, so an open dialog stays open even if state moves from
    // Success to Loading or Error.
    if (showAddDeviceDialog.value) AddDeviceDialog(viewModel, showAddDeviceDialog)
}

/**
 * Shows the localized add-device text; the RowScope receiver lets it sit directly in a button's
 * row content.
 */
@Composable
internal fun RowScope.SnmpAddDeviceLabel(strings: AppStrings) {
    Text(strings.addSnmpDevice)
}

@Composable
private fun AddDeviceDialog(viewModel: SnmpViewModel, show: MutableState<Boolean>) {
    // Field values are remembered inside the dialog, so they are dropped when it closes and start
    // fresh, community back to public, on the next open.
    val name = remember { mutableStateOf("") }
    val ip = remember { mutableStateOf("") }
    val community = remember { mutableStateOf("public") }
    // Confirm closes only when addDevice returns true; name "Router" with ip "   " is refused
    // because the blank check ignores whitespace, and the dialog stays open with its text. Dismiss
    // and cancel just clear the flag.
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = {
            TextButton(
                onClick = { if (viewModel.addDevice(name.value, ip.value, community.value)) show.value = false },
                content = SnmpScreenSlots.saveDeviceButtonText,
            )
        },
        dismissButton = { TextButton(onClick = { show.value = false }, content = SnmpScreenSlots.cancelButtonText) },
        title = SnmpScreenSlots.addDeviceDialogTitle,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Name and IP are sent as typed; trimming happens in addDevice.
                OutlinedTextField(
                    value = name.value,
                    onValueChange = { name.value = it },
                    label = SnmpScreenSlots.deviceNameLabel,
                    placeholder = SnmpScreenSlots.deviceNamePlaceholder,
                    singleLine = true,
                )
                OutlinedTextField(
                    value = ip.value,
                    onValueChange = { ip.value = it },
                    label = SnmpScreenSlots.deviceIpLabel,
                    placeholder = SnmpScreenSlots.deviceIpPlaceholder,
                    singleLine = true,
                )
                // The community field has no placeholder, starts as public, and its value is
                // passed on untrimmed.
                OutlinedTextField(
                    value = community.value,
                    onValueChange = { community.value = it },
                    label = SnmpScreenSlots.communityStringLabel,
                    singleLine = true,
                )
            }
        },
    )
}
