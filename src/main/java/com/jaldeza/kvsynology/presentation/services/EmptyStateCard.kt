/*
 * Draws the placeholder for a column that has no reverse proxy rules: an icon, a bold title, a
 * short centred explanation and an add button. It connects to the rest of the screen only through
 * the Boolean state it is given. The button sets that state to true so the state's owner can
 * react.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CompareArrows
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.SynologyBlue

/**
 * The MutableState belongs to the caller. Holding a reference to it, not a Boolean value, is what
 * lets the click write back into the caller's state.
 */
internal class EmptyStateCard(private val showAddDialog: MutableState<Boolean>) {
    /**
     * Because it is declared on ColumnScope, it can only be called inside a Column-like scope, yet
     * it lays its content out in its own Column with 24 dp padding.
     */
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Default.CompareArrows,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = SynologyBlue,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Chưa có quy tắc Reverse Proxy",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Chuyển tiếp tên miền hoặc cổng HTTPS bên ngoài đến các dịch vụ nội bộ NAS.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // This only raises the flag; nothing in this class sets it back to false.
            Button(onClick = { showAddDialog.value = true }) {
                Text("Thêm quy tắc")
            }
        }
    }
}
