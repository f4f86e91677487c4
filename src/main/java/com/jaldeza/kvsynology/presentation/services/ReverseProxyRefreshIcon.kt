package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon

/**
 * "Refresh" icon; the description gives screen readers an accessible name.
 */
@androidx.compose.runtime.Composable
internal fun ReverseProxyRefreshIcon() {
    Icon(Icons.Default.Refresh, contentDescription = "Làm mới")
}
