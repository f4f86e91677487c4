/*
 * Holds the package screen's title text and icons as composable lambdas, each stored in a
 * top-level val, so every use shares one lambda instance.
 */
package com.jaldeza.kvsynology.presentation.packages

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val packageScreenTitle: @Composable () -> Unit = { Text("Trung tâm ứng dụng", fontWeight = FontWeight.Bold) }

internal val packageMenuIcon: @Composable () -> Unit = { Icon(Icons.Default.Menu, contentDescription = "Menu") }

internal val packageRefreshIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Refresh, contentDescription = "Làm mới")
}

/**
 * The tint reads MaterialTheme.colorScheme.primary when the icon is composed, so its color follows
 * whatever theme encloses the call site.
 */
internal val openInDockerIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Layers,
        contentDescription = "Mở trong Docker",
        tint = MaterialTheme.colorScheme.primary
    )
}
