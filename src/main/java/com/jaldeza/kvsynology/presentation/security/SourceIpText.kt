/*
 * Shows the localized source IP label taken from the supplied AppStrings.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun SourceIpText(strings: AppStrings) {
    Text(strings.sourceIp)
}
