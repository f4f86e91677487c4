/*
 * Serializable chat message holding a role, text content and creation time in epoch milliseconds.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/**
 * An omitted timestamp takes the current clock time when the object is built.
 */
@Serializable
data class ChatMessage(
    val role: String,
    val content: String,
    val timestamp: Long = System.currentTimeMillis()
)
