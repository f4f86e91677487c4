/*
 * Renders the "Tiến trình đang chạy" (running processes) heading as a lazy-list item using the
 * titleMedium style.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The explicit fontWeight overrides whatever weight titleMedium carries, so the heading is always
 * bold.
 */
@Composable
fun LazyItemScope.RunningTitle() =
    Text(
        "Tiến trình đang chạy",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
