/*
 * Defines what callers can read and change on Container Manager: containers, Compose projects and
 * images.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.DockerContainerDetails
import com.jaldeza.kvsynology.domain.model.DockerImage
import com.jaldeza.kvsynology.domain.model.DockerProject

/**
 * Containers are addressed by name, projects by id, and images by the whole DockerImage. Each
 * change reports its outcome as a Boolean.
 */
interface DockerRepository {
    suspend fun getContainers(): List<DockerContainerDetails>
    suspend fun getProjects(): List<DockerProject>
    suspend fun getImages(): List<DockerImage>
    /** [action] is DSM's method name: "start", "stop" or "restart". */
    suspend fun toggleContainer(name: String, action: String): Boolean
    suspend fun deleteContainer(name: String): Boolean
    suspend fun getContainerLogs(name: String): List<String>
    /** [action] is "start" or "stop". */
    suspend fun toggleProject(id: String, action: String): Boolean
    suspend fun deleteImage(image: DockerImage): Boolean
}
