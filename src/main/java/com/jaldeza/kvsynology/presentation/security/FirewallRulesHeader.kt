/*
 * Draws a full-width row with a bold rule-count title on the left and an add button on the right
 * that sets the caller's showAddDialog state to true.
 */
package com.jaldeza.kvsynology.presentation.security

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
import com.jaldeza.kvsynology.domain.model.FirewallConfig
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun LazyItemScope.FirewallRulesHeader(
    strings: AppStrings,
    state: UiState<FirewallConfig>,
    showAddDialog: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is read from the Success data, so state must be UiState.Success, or this cast
        // throws a ClassCastException. With three rules the title is the firewallRules string
        // followed by (3).
        Text(
            text = "${strings.firewallRules} (${(state as UiState.Success).data.rules.size})",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        TextButton(onClick = { showAddDialog.value = true }) {
            AddRuleButtonLabel(strings)
        }
    }
}
