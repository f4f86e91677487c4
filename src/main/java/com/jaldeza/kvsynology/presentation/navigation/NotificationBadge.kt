package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import com.jaldeza.kvsynology.presentation.theme.synologyAmber

/**
 * Lambda factory for the badge shown on [NotificationsButton] when there are unread items.
 * Renders nothing unless [unreadNotifCount] is positive.
 */
val NotificationBadge: (Int) -> @Composable BoxScope.() -> Unit = { unreadNotifCount: Int ->
    {
        // Zero and negative counts render no badge at all, rather than an empty one.
        if (unreadNotifCount > 0) {
            Badge(
                containerColor = synologyAmber,
                contentColor = Color.White,
            ) {
                // Counts above 9 are capped, e.g. 12 shows "9+" while 7 shows "7".
                Text(
                    text = if (unreadNotifCount > 9) "9+" else "$unreadNotifCount",
                    fontSize = 9.sp,
                )
            }
        }
    }
}
