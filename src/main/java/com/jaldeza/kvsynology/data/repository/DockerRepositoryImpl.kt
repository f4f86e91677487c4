/*
 * Wraps DSM's Docker APIs behind DockerRepository: each read pairs a DemoData value with a live
 * DSMClient call in auth.demoOr, and each write runs its request inside auth.notInDemo. Reads
 * decode into the small private wrapper classes below and unwrap their list. Writes send POST
 * requests and report true once the request returns, without reading the reply.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.DockerContainerDetails
import com.jaldeza.kvsynology.domain.model.DockerImage
import com.jaldeza.kvsynology.domain.model.DockerProject
import com.jaldeza.kvsynology.domain.repository.DockerRepository
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Response wrappers: every field has a default, so a reply missing its list key decodes to an
 * empty list instead of failing.
 */
@Serializable
private class ContainerList(val containers: List<DockerContainerDetails> = emptyList())

@Serializable
private class ImageList(val images: List<DockerImage> = emptyList())

@Serializable
private class LogLine(val text: String = "")

@Serializable
private class LogList(val logs: List<LogLine> = emptyList())

/** Container Manager over SYNO.Docker.Container, .Container.Log, .Project and .Image. */
@Singleton
class DockerRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : DockerRepository {
    override suspend fun getContainers(): List<DockerContainerDetails> = auth.demoOr(DemoData.containers) {
        client.call<ContainerList>(CONTAINER, 1, "list", mapOf("limit" to "-1", "offset" to "0", "type" to "all")).containers
    }

    /** The list names the projects; each one's get adds its compose file (`content`) and services. */
    override suspend fun getProjects(): List<DockerProject> = auth.demoOr(DemoData.projects) {
        // Only the list reply's keys, the project ids, are used and its values are discarded. One
        // get call per id follows, one after another in key order, so n projects cost n + 1
        // requests.
        client.call<Map<String, DockerProject>>(PROJECT, 1, "list").keys.map { id ->
            client.call<DockerProject>(PROJECT, 1, "get", mapOf("id" to id))
        }
    }

    override suspend fun getImages(): List<DockerImage> = auth.demoOr(DemoData.images) {
        client.call<ImageList>(IMAGE, 1, "list", mapOf("limit" to "-1", "offset" to "0", "show_dsm" to "false")).images
    }

    override suspend fun toggleContainer(name: String, action: String): Boolean = auth.notInDemo {
        // action goes out as the API method itself. The result is true whenever request returns,
        // because let drops the reply body.
        client.request(CONTAINER, 1, action, mapOf("name" to name), post = true).let { true }
    }

    override suspend fun deleteContainer(name: String): Boolean = auth.notInDemo {
        client.request(CONTAINER, 1, "delete", mapOf("name" to name, "force" to "true", "preserve_profile" to "false"), post = true).let { true }
    }

    override suspend fun getContainerLogs(name: String): List<String> = auth.demoOr(DemoData.containerLogs) {
        // Each log entry is reduced to its text, in the order DSM returns for sort_dir ASC.
        // Entries without text become empty strings.
        client.call<LogList>("SYNO.Docker.Container.Log", 1, "get", mapOf("name" to name, "sort_dir" to "ASC")).logs.map { it.text }
    }

    override suspend fun toggleProject(id: String, action: String): Boolean = auth.notInDemo {
        client.request(PROJECT, 1, action, mapOf("id" to id), post = true).let { true }
    }

    override suspend fun deleteImage(image: DockerImage): Boolean = auth.notInDemo {
        // images is sent as the JSON string of a one-element array. For example, repository "repo"
        // with tag "1.0" gives [{"repository":"repo","tags":["1.0"]}].
        val images = buildJsonArray {
            addJsonObject {
                put("repository", image.repository)
                putJsonArray("tags") { add(image.tag) }
            }
        }
        client.request(IMAGE, 1, "delete", mapOf("images" to images.toString()), post = true).let { true }
    }

    private companion object {
        const val CONTAINER = "SYNO.Docker.Container"
        const val PROJECT = "SYNO.Docker.Project"
        const val IMAGE = "SYNO.Docker.Image"
    }
}
