/*
 * Immutable record of one security audit finding, with every field held as text.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/**
 * Property names become the keys in the serialized form.
 */
@Serializable
data class SecurityAuditItem(
    val id: String,
    val severity: String,
    val title: String,
    val description: String,
    val recommendation: String
)
