/*
 * Reads the NAS's system facts, load samples and process list from DSM, and sends its power and
 * kill commands. Each live call runs inside auth.demoOr, which also gets a DemoData value, or
 * inside auth.notInDemo. The private serializable classes mirror the JSON that the DSMClient calls
 * decode, and their defaults fill in absent fields. Writes go through client.request with post =
 * true, and the block returns true once that request has returned.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.DsmProcess
import com.jaldeza.kvsynology.domain.model.SystemInfo
import com.jaldeza.kvsynology.domain.model.SystemUtilization
import com.jaldeza.kvsynology.domain.repository.SystemRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * getTelemetryFlow adds these three load shares into one CPU figure. A share missing from the JSON
 * decodes as 0.0.
 */
@Serializable
private data class CpuLoad(
    @SerialName("user_load") val user: Double = 0.0,
    @SerialName("system_load") val system: Double = 0.0,
    @SerialName("other_load") val other: Double = 0.0,
)

@Serializable
private data class MemoryLoad(@SerialName("real_usage") val realUsage: Double = 0.0)

@Serializable
private data class SystemLoad(val cpu: CpuLoad = CpuLoad(), val memory: MemoryLoad = MemoryLoad())

@Serializable
private data class ProcessList(val process: List<DsmProcess> = emptyList())

/**
 * These API names are shared by the info, power, list and kill calls below.
 */
private const val SYSTEM = "SYNO.Core.System"
private const val PROCESS = "SYNO.Core.System.Process"

@Singleton
class SystemRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : SystemRepository {
    override suspend fun getSystemInfo(): SystemInfo = auth.demoOr(DemoData.systemInfo) { client.call(SYSTEM, 1, "info") }

    /** A new sample every [TELEMETRY_INTERVAL_MS] while collected. */
    override fun getTelemetryFlow(): Flow<SystemUtilization> = flow {
        // This is a cold flow, so each collector runs its own polling loop. The loop ends only
        // when the collecting coroutine is cancelled, at the cancellable delay. A sample is
        // emitted before the first wait, so the first value arrives at once.
        while (true) {
            emit(
                auth.demoOr(DemoData.utilization) {
                    val load = client.call<SystemLoad>("SYNO.Core.System.Utilization", 1, "get")
                    // CPU is the sum of the three shares: user 12.5 + system 4.0 + other 1.5 gives
                    // 18.0. Memory passes real_usage through unchanged.
                    SystemUtilization(load.cpu.user + load.cpu.system + load.cpu.other, load.memory.realUsage)
                },
            )
            delay(TELEMETRY_INTERVAL_MS)
        }
    }

    /** [action] is DSM's method name: "reboot" or "shutdown". */
    override suspend fun powerAction(action: String): Boolean = auth.notInDemo {
        client.request(SYSTEM, 1, action, post = true)
        true
    }

    override suspend fun getProcesses(): List<DsmProcess> =
        auth.demoOr(DemoData.processes) { client.call<ProcessList>(PROCESS, 1, "list").process }

    override suspend fun killProcess(pid: Int): Boolean = auth.notInDemo {
        client.request(PROCESS, 1, "kill", mapOf("pid" to pid.toString()), post = true)
        true
    }

    companion object {
        const val TELEMETRY_INTERVAL_MS = 3_000L
    }
}
