/*
 * Renders an outlined cancel button whose click sets the shared processToKill state back to null.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun CancelButton(processToKill: MutableState<DsmProcess?>, strings: AppStrings) {
    // Clearing processToKill is the click's only effect; this button kills nothing.
    OutlinedButton(onClick = { processToKill.value = null }) { CancelButtonLabel(strings) }
}
