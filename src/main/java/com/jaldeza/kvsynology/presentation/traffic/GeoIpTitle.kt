/*
 * Renders the bold heading of the network traffic GeoIP section, with its text taken from the
 * localized AppStrings given to the constructor.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class GeoIpTitle(private val strings: AppStrings) {
    @Composable
    @Suppress("LongMethod")
    fun Content() {
        Text(
            text = strings.networkTrafficGeoIp,
            fontWeight = FontWeight.Bold,
        )
    }
}
