package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A DSM notification; [level] is "success", "warning", "danger"/"error" or "info", [time] in epoch seconds. */
@Serializable
data class NotificationItem(
    val id: Long,
    val title: String,
    val message: String = "",
    val level: String = "info",
    val time: Long = 0,
    @SerialName("read") val isRead: Boolean = false,
)
