package com.jaldeza.kvsynology.presentation.mcp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun McpScreen(onOpenDrawer: () -> Unit) {
    val strings = LocalAppStrings.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.mcp) },
                navigationIcon = { IconButton(onClick = onOpenDrawer) { Icon(Icons.Default.Menu, contentDescription = "Menu") } },
            )
        },
    ) { padding -> Box(Modifier.padding(padding)) }
}
