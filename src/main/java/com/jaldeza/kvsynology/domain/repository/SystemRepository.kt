/*
 * Contract for system data: one-shot info and process lists come from suspend calls, while
 * utilization arrives continuously through a Flow, plus power actions and killing a process by
 * pid.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.domain.model.SystemInfo
import com.jaldeza.kvsynology.domain.model.SystemUtilization
import kotlinx.coroutines.flow.Flow

interface SystemRepository {
    suspend fun getSystemInfo(): SystemInfo
    fun getTelemetryFlow(): Flow<SystemUtilization>
    suspend fun powerAction(action: String): Boolean

    suspend fun getProcesses(): List<DsmProcess>

    suspend fun killProcess(pid: Int): Boolean
}
