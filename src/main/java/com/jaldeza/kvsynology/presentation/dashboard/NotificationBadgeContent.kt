/*
 * Fills a BadgedBox's badge slot with an amber Badge holding the count text, or leaves the slot
 * empty.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.presentation.theme.SynologyAmber

/**
 * Notification badge content.
 */
internal class NotificationBadgeContent(
    private val unreadNotificationsCount: Int,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // A count of zero or below draws nothing, so the bell shows no badge at all.
        if (unreadNotificationsCount > 0) {
            Badge(containerColor = SynologyAmber) {
                with(BadgeCountText(unreadNotificationsCount = unreadNotificationsCount)) { invoke() }
            }
        }
    }
}
