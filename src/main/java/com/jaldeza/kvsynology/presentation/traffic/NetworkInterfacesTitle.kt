/*
 * Shows the network interfaces section heading in semibold, with its text taken from the localized
 * AppStrings given to the constructor.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

private class NetworkInterfacesTitle(private val strings: AppStrings) {
    @Composable
    @Suppress("LongMethod")
    fun Content() {
        Text(strings.networkInterfaces, fontWeight = FontWeight.SemiBold)
    }
}
