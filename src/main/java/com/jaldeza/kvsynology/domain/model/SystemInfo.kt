package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The NAS as SYNO.Core.System `info` describes it; [temperature] in °C, [ramSize] in MB. */
@Serializable
data class SystemInfo(
    val model: String = "",
    val serial: String = "",
    @SerialName("firmware_ver") val firmware: String = "",
    @SerialName("up_time") val upTime: String = "",
    @SerialName("sys_temp") val temperature: Int = 0,
    @SerialName("ram_size") val ramSize: Int = 0,
)
