/*
 * Supplies AppStrings to composables through a static local, falling back to ViStrings when
 * nothing is provided.
 */
package com.jaldeza.kvsynology.presentation.i18n

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAppStrings: ProvidableCompositionLocal<AppStrings> = staticCompositionLocalOf<AppStrings> { ViStrings }
