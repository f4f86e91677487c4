// Stand-in for DSM's system APIs: SYNO.Core.System (info, reboot, shutdown),
// SYNO.Core.System.Utilization (get: CPU and memory beside the network rates) and
// SYNO.Core.System.Process (list, kill), from a NAS's processes, load, temperature and power state
// held in memory. Each load sample moves the processes' CPU use; killing a process removes it.
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.WeakHashMap
import kotlin.random.Random

class StandInProcess(val pid: Int, val command: String, var cpu: Double, val mem: Double, val status: String, val user: String)

/** The NAS's system state. */
class StandInSystem {
    val processes = mutableListOf(
        StandInProcess(1, "/sbin/init", 0.0, 0.2, "sleeping", "root"),
        StandInProcess(412, "synoscgi", 1.5, 1.8, "running", "root"),
        StandInProcess(988, "smbd", 0.8, 1.1, "sleeping", "root"),
        StandInProcess(1204, "nginx", 0.6, 0.9, "running", "http"),
        StandInProcess(2310, "dockerd", 3.2, 7.4, "running", "root"),
        StandInProcess(3120, "postgres", 2.1, 6.3, "sleeping", "postgres"),
        StandInProcess(4587, "ffmpeg", 24.0, 3.5, "running", "admin"),
        StandInProcess(5021, "python3", 0.4, 1.2, "sleeping", "admin"),
    )
    private val random = Random(7)
    /** Load served by the last utilization call, in percent. */
    var cpu = 0
    var memory = 0
    var bootedAt = System.currentTimeMillis()
    var boots = 1
    var poweredOn = true

    val temperature get() = 38 + cpu / 5

    /** A new load sample: every process's CPU use drifts a little. */
    fun sample() {
        processes.forEach { it.cpu = ((it.cpu + random.nextDouble(-1.0, 1.0)).coerceAtLeast(0.0) * 10).toInt() / 10.0 }
        cpu = processes.sumOf { it.cpu }.toInt().coerceAtMost(100)
        memory = (12 + processes.sumOf { it.mem }).toInt().coerceAtMost(100)
    }
}

private val systems = WeakHashMap<DsmStandIn, StandInSystem>()

val DsmStandIn.system: StandInSystem get() = systems.getValue(this)

fun DsmStandIn.installSystem() {
    val nas = StandInSystem().also { systems[this] = it }
    // Reboot and shutdown only change boots, bootedAt and poweredOn, and every handler keeps
    // answering, while a real DSM goes offline on either call.
    handle("SYNO.Core.System") { call ->
        when (call.method) {
            "info" -> buildJsonObject {
                val up = (System.currentTimeMillis() - nas.bootedAt) / 1000
                put("model", "DS920+")
                put("serial", "2040PDN123456")
                put("firmware_ver", "DSM 7.2.1-69057 Update 5")
                put("up_time", "%d:%02d:%02d".format(up / 3600, up / 60 % 60, up % 60))
                put("sys_temp", nas.temperature)
                put("ram_size", 8192)
            }
            "reboot" -> JsonObject(emptyMap()).also { nas.boots++; nas.bootedAt = System.currentTimeMillis() }
            "shutdown" -> JsonObject(emptyMap()).also { nas.poweredOn = false }
            else -> throw DsmFail(103)
        }
    }
    // One reply carries every part of the load: the network part comes from the handler already here.
    val network = handlers["SYNO.Core.System.Utilization"]
    handle("SYNO.Core.System.Utilization") { call ->
        if (call.method != "get") throw DsmFail(103)
        nas.sample()
        buildJsonObject {
            network?.invoke(call)?.jsonObject?.forEach { (key, value) -> put(key, value) }
            put("cpu", buildJsonObject { put("user_load", nas.cpu * 3 / 4); put("system_load", nas.cpu - nas.cpu * 3 / 4); put("other_load", 0) })
            put("memory", buildJsonObject { put("real_usage", nas.memory) })
        }
    }
    handle("SYNO.Core.System.Process") { call ->
        when (call.method) {
            "list" -> buildJsonObject {
                put("process", buildJsonArray {
                    nas.processes.forEach { p ->
                        add(buildJsonObject {
                            put("pid", p.pid); put("command", p.command); put("cpu", p.cpu)
                            put("mem", p.mem); put("status", p.status); put("user", p.user)
                        })
                    }
                })
            }
            "kill" -> {
                val pid = call.param("pid").toIntOrNull()
                if (!nas.processes.removeIf { it.pid == pid }) throw DsmFail(101)
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
}
