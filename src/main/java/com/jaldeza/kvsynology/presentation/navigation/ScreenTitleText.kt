package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * Lambda factory that renders the navigation item label for a given [Screen] using localized labels.
 */
val ScreenTitleText: (Screen, AppStrings) -> @Composable () -> Unit = { screen: Screen, strings: AppStrings ->
    {
        // The label is fixed by the captured strings, so a language change needs a fresh lambda.
        Text(screen.getTitle(strings))
    }
}
