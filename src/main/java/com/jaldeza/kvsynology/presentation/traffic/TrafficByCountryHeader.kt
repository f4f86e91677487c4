/*
 * Renders the bold title of the traffic-by-country section from the localized strings. Unlike the
 * active connections header, it shows no count and has no gap above it.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/**
 * Only the strings are held, and the title is read from them each time the header composes.
 */
internal class TrafficByCountryHeader(val strings: AppStrings)

@Composable internal operator fun TrafficByCountryHeader.invoke(scope: LazyItemScope) { Text(text = strings.trafficByCountry, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
