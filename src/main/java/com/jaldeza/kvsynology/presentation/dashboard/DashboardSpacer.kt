/*
 * Adds a fixed 24 dp vertical gap between dashboard list entries.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver means it can only be called inside a lazy-list item block.
 */
@Composable
fun LazyItemScope.DashboardSpacer() = Spacer(Modifier.height(24.dp))
