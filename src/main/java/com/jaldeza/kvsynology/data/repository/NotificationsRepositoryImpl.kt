/*
 * Reads and empties DSM's notification list. getNotifications decodes the list reply's items, with
 * DemoData used through auth.demoOr. markAllRead and clearAll each send one parameterless POST
 * inside auth.notInDemo and report true once it returns, ignoring the reply body.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.NotificationItem
import com.jaldeza.kvsynology.domain.repository.NotificationsRepository
import kotlinx.serialization.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A reply without items decodes to an empty list.
 */
@Serializable
private data class NotificationList(val items: List<NotificationItem> = emptyList())

/** DSM's notification center: `SYNO.Core.DSMNotify` list / mark_read / clear. */
@Singleton
class NotificationsRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : NotificationsRepository {
    override suspend fun getNotifications(): List<NotificationItem> =
        auth.demoOr(DemoData.notifications) { client.call<NotificationList>(API, 1, "list").items }

    override suspend fun markAllRead(): Boolean = auth.notInDemo {
        client.request(API, 1, "mark_read", post = true)
        true
    }

    override suspend fun clearAll(): Boolean = auth.notInDemo {
        client.request(API, 1, "clear", post = true)
        true
    }

    private companion object {
        const val API = "SYNO.Core.DSMNotify"
    }
}
