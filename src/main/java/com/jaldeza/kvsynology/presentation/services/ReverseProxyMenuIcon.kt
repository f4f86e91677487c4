package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon

/**
 * Menu icon; the "Menu" description is what screen readers announce.
 */
@androidx.compose.runtime.Composable
internal fun ReverseProxyMenuIcon() {
    Icon(Icons.Default.Menu, contentDescription = "Menu")
}
