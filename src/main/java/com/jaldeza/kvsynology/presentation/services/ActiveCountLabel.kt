/*
 * Renders a small bold label pairing a count with fixed suffix text, as an object implementing a
 * no-argument composable type so it fits any such slot.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.synologyEmerald

internal class ActiveCountLabel(private val activeCount: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The count is interpolated as given, so zero or negative values appear unchanged.
        Text(
            text = "$activeCount ĐANG CHẠY",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = synologyEmerald,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
