/*
 * Shows the localized services heading in bold as the top bar title, wrapped as a no-argument
 * composable object for a title slot.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

internal class TopBarTitle(private val strings: AppStrings) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(strings.fileAndNetworkServices, fontWeight = FontWeight.Bold)
    }
}
