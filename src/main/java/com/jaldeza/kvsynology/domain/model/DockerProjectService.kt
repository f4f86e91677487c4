package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/** One service of a Compose project; [status] is its container's state ("running", "stopped"). */
@Serializable
data class DockerProjectService(
    val name: String,
    val status: String = "",
)
