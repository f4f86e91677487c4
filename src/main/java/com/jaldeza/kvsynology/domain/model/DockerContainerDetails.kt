/*
 * Holds one container row decoded from JSON, with only name required.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/** A container as SYNO.Docker.Container lists it; [status] is "running" or "stopped". */
@Serializable
data class DockerContainerDetails(
    val id: String = "",
    val name: String,
    val image: String = "",
    val status: String = "",
) {
    /**
     * This is an exact lower-case match, so "" or "Running" both count as stopped.
     */
    val isRunning: Boolean get() = status == "running"
}
