/*
 * Shows a circular spinner with 16 dp padding inside a lazy-list item.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.RunningProgressIndicator() {
    // No progress value is passed, so the indicator is indeterminate and keeps spinning until the
    // caller stops emitting this item.
    CircularProgressIndicator(Modifier.padding(16.dp))
}
