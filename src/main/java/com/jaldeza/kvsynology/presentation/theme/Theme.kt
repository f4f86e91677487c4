/*
 * Chooses a light or dark Material colour scheme from the theme setting and wraps content in it.
 */
package com.jaldeza.kvsynology.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only primary, secondary and error are set, the same in both schemes; every other role keeps the
 * Material light or dark default.
 */
private val LightColors = lightColorScheme(primary = synologyBlue, secondary = synologyEmerald, error = synologyRose)
private val DarkColors = darkColorScheme(primary = synologyBlue, secondary = synologyEmerald, error = synologyRose)

/** The app theme by the theme setting: "light", "dark", or "system" (follows the device). */
@Composable
fun KVSynologyTheme(theme: String = "system", content: @Composable () -> Unit) {
    // Any other string, such as auto, falls through to the device setting.
    val dark = when (theme) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
