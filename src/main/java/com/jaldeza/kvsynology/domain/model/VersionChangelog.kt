/*
 * Serializable release entry with version, release date, highlight lines and detail lines that
 * default to empty.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionChangelog(
    val version: String,
    val releaseDate: String,
    val highlights: List<String>,
    val details: List<String> = emptyList()
)
