/*
 * Holds one decoded volume, with its byte sizes nested in Size.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A volume as SYNO.Storage.CGI.Storage `load_info` reports it (sizes in bytes). */
@Serializable
data class StorageVolume(
    val id: String,
    @SerialName("vol_path") val path: String = "",
    @SerialName("fs_type") val fsType: String = "",
    val status: String = "",
    val size: Size = Size(),
) {
    /**
     * Missing sizes decode as a total of 0 and a used of 0.
     */
    @Serializable
    data class Size(val total: Long = 0, val used: Long = 0)
}
