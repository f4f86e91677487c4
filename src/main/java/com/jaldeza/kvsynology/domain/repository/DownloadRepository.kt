/*
 * Suspending contract to list download tasks, look one up by id, add one by URI with an optional
 * destination, and apply a named action to a task.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.DownloadTask

interface DownloadRepository {
    suspend fun getTasks(): List<DownloadTask>
    suspend fun getTask(id: String): DownloadTask?
    suspend fun addTask(uri: String, destination: String? = null): Boolean
    suspend fun toggleTask(id: String, action: String): Boolean
}
