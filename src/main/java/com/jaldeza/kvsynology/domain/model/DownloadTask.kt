/*
 * Holds one decoded download task. Its nested detail and transfer blocks fall back to zeros and
 * empty strings when absent.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Download Station task as SYNO.DownloadStation.Task lists it (with `additional=detail,transfer`). */
@Serializable
data class DownloadTask(
    val id: String,
    val title: String = "",
    val type: String = "",
    val size: Long = 0,
    val status: String = "",
    val additional: Additional = Additional(),
) {
    @Serializable
    data class Additional(val detail: Detail = Detail(), val transfer: Transfer = Transfer())

    @Serializable
    data class Detail(val uri: String = "", val destination: String = "", @SerialName("create_time") val createTime: Long = 0)

    @Serializable
    data class Transfer(
        @SerialName("size_downloaded") val sizeDownloaded: Long = 0,
        @SerialName("speed_download") val speedDownload: Long = 0,
    )

    /**
     * This is a 0–1 fraction, not a percent: 250 of 1000 bytes gives 0.25. A size of 0 yields 0f
     * instead of dividing by zero.
     */
    val progress: Float get() = if (size > 0) additional.transfer.sizeDownloaded.toFloat() / size else 0f
}
