/*
 * Shows a small coloured text badge for a service's state, where the label and its colour both
 * come from the single enabled flag and so always switch together.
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
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
internal fun ServiceStatusBadge(service: ServiceItem) {
    val label = if (service.enabled) "ĐANG LẮNG NGHE" else "ĐÃ TẮT"
    // Emerald goes with the enabled label and rose with the disabled one, so keep this condition
    // in step with the label's if either changes.
    val color = if (service.enabled) synologyEmerald else synologyRose
    Text(
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp),
        text = label,
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        color = color
    )
}
