/*
 * Renders a service's category as a small, upper-cased, semi-bold label in the theme's blue
 * colour, padded 6dp sideways and 4dp vertically.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.domain.model.ServiceItem
import com.jaldeza.kvsynology.presentation.theme.synologyBlue

@Composable
internal fun ServiceCategoryText(service: ServiceItem) {
    // Kotlin's uppercase() is locale-invariant, so "media" shows as "MEDIA" on every device, and
    // the service's stored category is left as it is.
    Text(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
        text = service.category.uppercase(),
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        color = synologyBlue
    )
}
