/*
 * Holds one decoded Compose project, with its YAML read from the content field.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Compose project as SYNO.Docker.Project gets it; [status] is upper-case ("RUNNING", "STOPPED"). */
@Serializable
data class DockerProject(
    val id: String,
    val name: String = "",
    val path: String = "",
    val status: String = "",
    @SerialName("content") val yamlContent: String = "",
    val services: List<DockerProjectService> = emptyList(),
) {
    /**
     * Case matters here: a lower-case "running" reads as not running, unlike in
     * DockerContainerDetails.
     */
    val isRunning: Boolean get() = status == "RUNNING"
}
