/*
 * Shows the protocol of one network connection as a small bold tag in SynologyBlue, padded 8 dp
 * sideways and 4 dp vertically.
 */
package com.jaldeza.kvsynology.presentation.traffic

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.presentation.theme.SynologyBlue

internal class ConnectionProtocolText(private val conn: NetworkConnectionItem) {
    @Composable
    @Suppress("LongMethod")
    fun Content() {
        Text(
            text = conn.protocol,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = SynologyBlue,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
