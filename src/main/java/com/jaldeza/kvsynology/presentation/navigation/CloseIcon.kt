package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * Lambda factory that renders the X icon of the drawer's close action.
 * Uses the localized [AppStrings.close] content description.
 */
internal val CloseIcon: (AppStrings) -> @Composable () -> Unit = { strings: AppStrings ->
    {
        // The description comes from the passed strings, so screen readers announce the close
        // action in the active language.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = strings.close,
        )
    }
}
