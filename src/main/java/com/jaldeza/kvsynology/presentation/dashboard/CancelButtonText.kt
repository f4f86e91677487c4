/*
 * Renders the Vietnamese label "Hủy" (Cancel); the RowScope receiver means it can only be called
 * inside row content, such as a button's.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.CancelButtonText() = Text("Hủy")
