/*
 * Renders an unread count as 9-sp badge text, capping large counts at "9+".
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Notification count text inside badge.
 */
internal class BadgeCountText(
    private val unreadNotificationsCount: Int,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Example: a count of 7 shows "7", while 10 or 12 both show "9+".
        Text(
            text = if (unreadNotificationsCount > 9) "9+" else
                unreadNotificationsCount.toString(),
            fontSize = 9.sp,
        )
    }
}
