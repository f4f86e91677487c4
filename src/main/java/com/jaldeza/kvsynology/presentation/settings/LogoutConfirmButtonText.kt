/*
 * Shows the localized logout string as the label of LogoutConfirmButton; the RowScope receiver
 * ties it to row content.
 */
package com.jaldeza.kvsynology.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.LogoutConfirmButtonText(strings: AppStrings) {
    Text(text = strings.logout)
}
