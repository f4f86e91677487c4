/*
 * Shows the bold dashboard heading "Tổng quan hệ thống" (system overview) in the default text
 * style.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DashboardTitle() = Text("Tổng quan hệ thống", fontWeight = FontWeight.Bold)
