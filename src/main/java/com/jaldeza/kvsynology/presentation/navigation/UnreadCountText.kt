package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lambda factory that renders the unread-count [Text] label inside a navigation drawer item's badge.
 * Shows "9+" when [unreadNotifCount] exceeds 9; otherwise renders the exact integer value.
 */
val UnreadCountText: (Int) -> @Composable RowScope.() -> Unit = { unreadNotifCount: Int ->
    {
        // This uses the same 9+ cap as NotificationBadge but has no positive check, so 0 renders
        // as "0".
        Text(
            if (unreadNotifCount > 9) "9+" else "$unreadNotifCount",
        )
    }
}
