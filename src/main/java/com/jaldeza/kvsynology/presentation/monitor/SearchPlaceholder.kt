/*
 * Renders the localized search text shown as the hint in ResourceMonitorSearchItem's field while
 * it is empty.
 */
package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
fun SearchPlaceholder(strings: AppStrings) {
    Text(strings.search)
}
