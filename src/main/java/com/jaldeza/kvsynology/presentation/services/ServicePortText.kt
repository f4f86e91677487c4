/*
 * Renders a service's port as a bold label in the Material primary colour, always prefixed with
 * "TCP / " whatever the service is.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.domain.model.ServiceItem

@Composable
internal fun ServicePortText(service: ServiceItem) {
    // The port goes into the string template as it is, so port 5000 reads "TCP / 5000", with no
    // range check or formatting applied.
    Text(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        text = "TCP / ${service.port}",
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.primary
    )
}
