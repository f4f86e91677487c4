package com.jaldeza.kvsynology.presentation.docker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object DockerMenuIcon {
    @Composable
    operator fun invoke() {
        // This icon stands alone, so "Menu" is its only accessible label.
        Icon(Icons.Default.Menu, "Menu")
    }
}
