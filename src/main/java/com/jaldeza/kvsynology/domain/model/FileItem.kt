/*
 * Holds one decoded file or folder entry, whose size sits in an optional additional block.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/** A file or folder as File Station lists it; [favorite] is set from the user's favourites. */
@Serializable
data class FileItem(
    val name: String,
    val path: String,
    val isdir: Boolean = false,
    val additional: FileAdditional? = null,
    val favorite: Boolean = false,
) {
    /**
     * The size is 0 whenever additional is absent.
     */
    val size: Long get() = additional?.size ?: 0
}

@Serializable
data class FileAdditional(val size: Long = 0)
