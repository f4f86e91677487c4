/*
 * Drives DSM's Download Station task API: it lists and fetches tasks with their detail and
 * transfer data, creates tasks from a URI and sends per-task actions. Reads pass DemoData to
 * auth.demoOr, and writes run in auth.notInDemo.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.DownloadTask
import com.jaldeza.kvsynology.domain.repository.DownloadRepository
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : DownloadRepository {
    @Serializable
    private data class TaskList(val tasks: List<DownloadTask> = emptyList())

    override suspend fun getTasks(): List<DownloadTask> = auth.demoOr(DemoData.downloadTasks) {
        client.call<TaskList>(API, 1, "list", mapOf("additional" to "detail,transfer")).tasks
    }

    /**
     * Both branches may return null: the demo lookup when no task has the id, and the live call
     * when getinfo's tasks list is empty.
     */
    override suspend fun getTask(id: String): DownloadTask? = auth.demoOr(DemoData.downloadTasks.find { it.id == id }) {
        client.call<TaskList>(API, 1, "getinfo", mapOf("id" to id, "additional" to "detail,transfer")).tasks.firstOrNull()
    }

    override suspend fun addTask(uri: String, destination: String?): Boolean = auth.notInDemo {
        client.request(API, 1, "create", buildMap {
            put("uri", uri)
            // destination is sent only when it is non-null; otherwise the parameter is left out
            // entirely.
            destination?.let { put("destination", it) }
        }, post = true)
        true
    }

    /** [action] is the Task API's method: "pause", "resume" or "delete"; false when DSM refuses it for the task. */
    override suspend fun toggleTask(id: String, action: String): Boolean = auth.notInDemo {
        // The reply is an array of per-task results, and the result is true only if every entry's
        // error is 0. For example, [{"error":0},{"error":5}] gives false, a missing error also
        // gives false, and an empty array gives true.
        client.request(API, 1, action, mapOf("id" to id), post = true).jsonArray
            .all { it.jsonObject["error"]?.jsonPrimitive?.int == 0 }
    }

    private companion object {
        const val API = "SYNO.DownloadStation.Task"
    }
}
