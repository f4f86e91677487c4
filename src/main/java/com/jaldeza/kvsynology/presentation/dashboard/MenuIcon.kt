/*
 * Draws the default Material menu icon, with "Menu" as its accessibility content description.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun MenuIcon() = Icon(Icons.Default.Menu, "Menu")
