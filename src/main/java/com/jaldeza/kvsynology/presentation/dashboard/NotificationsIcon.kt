/*
 * Draws the Material notifications bell, described as "Thông báo" for accessibility and tinted
 * with the theme's onSurfaceVariant colour.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The BoxScope receiver means it can only be placed inside a Box content lambda.
 */
@Composable
fun BoxScope.NotificationsIcon() = Icon(Icons.Default.Notifications, "Thông báo", tint = MaterialTheme.colorScheme.onSurfaceVariant)
