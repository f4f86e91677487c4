/*
 * Shows a small bold label saying whether the firewall is running or stopped, tinted with the
 * emerald theme color when it is enabled and the rose one when it is not.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.domain.model.FirewallConfig
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
internal fun FirewallStatusLabel(
    state: UiState<FirewallConfig>,
    strings: AppStrings,
) {
    // Callers must pass a Success state, because the cast throws for any other state.
    Text(
        text = if ((state as UiState.Success<FirewallConfig>).data.enabled) strings.running else strings.stopped,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = if (state.data.enabled) synologyEmerald else synologyRose,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}
