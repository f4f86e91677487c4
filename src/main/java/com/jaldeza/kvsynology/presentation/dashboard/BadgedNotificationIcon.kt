/*
 * Draws the notifications bell inside a BadgedBox and passes the unread count on to
 * NotificationBadgeContent, which decides whether any badge appears and hands the count to
 * BadgeCountText.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldeza.kvsynology.R

/**
 * Notification icon with unread badge.
 */
internal class BadgedNotificationIcon(
    private val unreadNotificationsCount: Int,
) {
    @Composable
    operator fun invoke() {
        // NotificationBadgeContent.invoke is an extension on BoxScope, so the badge slot calls it
        // inside with(...) to supply that receiver.
        BadgedBox(
            badge = {
                with(NotificationBadgeContent(unreadNotificationsCount = unreadNotificationsCount)) { invoke() }
            },
        ) {
            Icon(
                Icons.Default.Notifications,
                contentDescription = stringResource(R.string.dashboard_notifications),
            )
        }
    }
}
