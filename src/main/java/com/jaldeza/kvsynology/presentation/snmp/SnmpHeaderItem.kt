/*
 * Renders a full-width row with a bold title showing the device count and a text button that asks
 * for the add-device dialog to open. The class is itself a composable function of LazyItemScope,
 * so it can be passed straight to a lazy list as item content. The scope goes unused.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.jaldeza.kvsynology.domain.model.SnmpDevice
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * Header item hiển thị "Thiết bị giám sát (N)" + action button mở dialog thêm thiết bị.
 */
internal class SnmpHeaderItem(
    private val state: UiState<List<SnmpDevice>>,
    private val showAddDeviceDialog: MutableState<Boolean>,
    private val strings: AppStrings,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Callers must compose this header only when the state is Success, or the cast throws.
            // For example, three devices give the count 3.
            val count = (state as UiState.Success).data.size
            Text(
                text = "Thiết bị giám sát ($count)",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            // The button only sets the shared flag to true; whatever reads the flag shows the
            // dialog and must reset it.
            TextButton(onClick = { showAddDeviceDialog.value = true }) {
                // The label comes from strings, while the title text is fixed.
                SnmpAddDeviceLabel(strings)
            }
        }
    }
}
