/*
 * Shows the localized port label followed by a fixed hint listing all, 80, 443 and 5001.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun AllPortsHint(strings: AppStrings) {
    Text(strings.port + " (all / 80, 443, 5001)")
}
