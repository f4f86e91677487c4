/*
 * Shows the localized firewall-and-security heading in bold, leaving size and color to the
 * surrounding text style.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun FirewallScreenTitle(strings: AppStrings) {
    Text(
        text = strings.firewallAndSecurity,
        fontWeight = FontWeight.Bold,
    )
}
