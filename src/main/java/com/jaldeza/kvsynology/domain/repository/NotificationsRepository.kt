/*
 * Suspending contract to fetch notifications, and to mark all of them read or clear them all in
 * one call.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.NotificationItem

interface NotificationsRepository {
    suspend fun getNotifications(): List<NotificationItem>
    suspend fun markAllRead(): Boolean
    suspend fun clearAll(): Boolean
}
