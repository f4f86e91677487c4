package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/**
 * Represents a BT search result.
 */
@Serializable
data class BtSearchResult(
    val title: String,
    val download: String,
    val size: Long = 0,
    val datetime: String = "",
    val seednum: Int = 0,
    val leech: Int = 0,
    val category: String = ""
)
