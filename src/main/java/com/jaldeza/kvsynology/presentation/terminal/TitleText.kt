/*
 * Shows the localized terminal title in bold.
 */
package com.jaldeza.kvsynology.presentation.terminal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun TitleText(strings: AppStrings) {
    Text(strings.dsmTerminal, fontWeight = FontWeight.Bold)
}
