/*
 * Holds one decoded image, with display helpers for its tag and size.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/** A local image as SYNO.Docker.Image lists it; [inUse] marks an image a container runs from. */
@Serializable
data class DockerImage(
    val id: String = "",
    val repository: String,
    val tags: List<String> = emptyList(),
    val size: Long = 0,
    val inUse: Boolean = false,
) {
    val tag: String get() = tags.firstOrNull() ?: "latest"
    /**
     * Uses binary units. From 2^30 bytes up the size prints in GB, so 1610612736 gives "1.5 GB";
     * below that, 524288000 gives "500.0 MB".
     */
    val sizeFormatted: String
        get() = if (size >= 1L shl 30) "%.1f GB".format(size / 1073741824.0) else "%.1f MB".format(size / 1048576.0)
}
