package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One process of the NAS, as SYNO.Core.System.Process lists it; [cpu] and [memory] in percent. */
@Serializable
data class DsmProcess(
    val pid: Int,
    @SerialName("command") val name: String,
    val cpu: Double = 0.0,
    @SerialName("mem") val memory: Double = 0.0,
    val status: String = "",
    val user: String = "",
)
