// Stand-in for the DSM side of Download Station (SYNO.DownloadStation.Task), Storage Manager
// (SYNO.Storage.CGI.Storage load_info) and shared-folder permissions (SYNO.Core.Share list,
// SYNO.Core.ACL get/set): in-memory state seeded at start, which the calls read and change.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.net.URLDecoder

private class StandInTask(
    val id: String, val title: String, val type: String, val size: Long, var status: String,
    val uri: String, val destination: String, val downloaded: Long, val speed: Long,
    val created: Long = System.currentTimeMillis() / 1000,
)

private class StandInVolume(val id: String, val path: String, val fsType: String, val status: String, val total: Long, val used: Long)

private class StandInAce(val type: String, val name: String, val inherited: Boolean, val permission: JsonObject)

fun DsmStandIn.installDownloadStorageAcl() {
    installDownloadStation()
    installStorage()
    installShareAcl()
}

private fun DsmStandIn.installDownloadStation() {
    var next = 4
    val tasks = mutableListOf(
        StandInTask("dbid_1", "ubuntu-24.04-desktop-amd64.iso", "bt", 6_114_656_256, "downloading",
            "magnet:?xt=urn:btih:3b245504cf5f11bbdbe1201cea6a6bf45aee1bc0&dn=ubuntu-24.04-desktop-amd64.iso", "downloads", 2_415_919_104, 5_242_880),
        StandInTask("dbid_2", "debian-12.5.0-amd64-netinst.iso", "http", 659_554_304, "paused",
            "https://cdimage.debian.org/debian-cd/12.5.0/amd64/iso-cd/debian-12.5.0-amd64-netinst.iso", "downloads", 125_829_120, 0),
        StandInTask("dbid_3", "big_buck_bunny_1080p.mov", "http", 725_106_140, "finished",
            "https://download.blender.org/peach/bigbuckbunny_movies/big_buck_bunny_1080p.mov", "video", 725_106_140, 0),
    )
    fun StandInTask.toJson(additional: String) = buildJsonObject {
        put("id", id); put("title", title); put("type", type); put("size", size); put("status", status)
        putJsonObject("additional") {
            if ("detail" in additional) putJsonObject("detail") { put("uri", uri); put("destination", destination); put("create_time", created) }
            if ("transfer" in additional) putJsonObject("transfer") { put("size_downloaded", downloaded); put("speed_download", speed) }
        }
    }
    handle("SYNO.DownloadStation.Task") { call ->
        val additional = call.params["additional"].orEmpty()
        when (call.method) {
            "list" -> buildJsonObject {
                // list always returns every task at offset 0 and ignores offset and limit, which
                // Download Station honours.
                put("total", tasks.size); put("offset", 0)
                put("tasks", JsonArray(tasks.map { it.toJson(additional) }))
            }
            "getinfo" -> buildJsonObject {
                put("tasks", JsonArray(call.param("id").split(",").map { id -> (tasks.find { it.id == id } ?: throw DsmFail(404)).toJson(additional) }))
            }
            "create" -> {
                val uris = call.param("uri").split(",").map { it.trim() }.filter { it.isNotEmpty() }
                if (uris.isEmpty()) throw DsmFail(101)
                uris.forEach { uri ->
                    val title = if (uri.startsWith("magnet:")) {
                        URLDecoder.decode(uri.substringAfter("dn=", uri).substringBefore('&'), "UTF-8")
                    } else {
                        uri.substringBefore('?').trimEnd('/').substringAfterLast('/')
                    }
                    // New tasks stay waiting at 0 bytes, and no task's progress or speed ever
                    // changes, whereas Download Station goes on to download them.
                    tasks += StandInTask("dbid_${next++}", title, if (uri.startsWith("magnet:")) "bt" else "http", 0, "waiting",
                        uri, call.params["destination"] ?: "downloads", 0, 0)
                }
                JsonObject(emptyMap())
            }
            "pause", "resume", "delete" -> JsonArray(call.param("id").split(",").map { id ->
                val task = tasks.find { it.id == id }
                when {
                    task == null -> {}
                    call.method == "delete" -> tasks.remove(task)
                    else -> task.status = if (call.method == "pause") "paused" else "downloading"
                }
                buildJsonObject { put("id", id); put("error", if (task == null) 404 else 0) }
            })
            else -> throw DsmFail(103)
        }
    }
}

private fun DsmStandIn.installStorage() {
    val volumes = listOf(
        StandInVolume("volume_1", "/volume1", "btrfs", "normal", 3_998_639_460_352, 1_245_184_000_000),
        StandInVolume("volume_2", "/volume2", "ext4", "degraded", 1_967_317_549_056, 1_560_281_088_000),
    )
    handle("SYNO.Storage.CGI.Storage") { call ->
        if (call.method != "load_info") throw DsmFail(103)
        buildJsonObject {
            put("volumes", JsonArray(volumes.map { v ->
                buildJsonObject {
                    put("id", v.id); put("vol_path", v.path); put("fs_type", v.fsType); put("status", v.status)
                    putJsonObject("size") { put("total", v.total.toString()); put("used", v.used.toString()) }
                }
            }))
        }
    }
}

private fun DsmStandIn.installShareAcl() {
    val users = accounts.keys + listOf("guest", "lan")
    val groups = setOf("administrators", "users", "family")
    fun rights(level: String) = buildJsonObject {
        put("read_data", true); put("execute", true)
        put("write_data", level != "ro"); put("delete", level != "ro")
        put("change_perm", level == "full"); put("take_ownership", level == "full")
    }
    val admins = StandInAce("group", "administrators", true, rights("full"))
    val acls = mutableMapOf(
        "/photo" to listOf(StandInAce("user", "admin", false, rights("full")), StandInAce("group", "family", false, rights("rw")), admins),
        "/docker" to listOf(StandInAce("user", "admin", false, rights("full")), admins),
        "/downloads" to listOf(StandInAce("group", "users", false, rights("ro")), admins),
        "/homes" to listOf(admins),
    )
    handle("SYNO.Core.Share") { call ->
        if (call.method != "list") throw DsmFail(103)
        buildJsonObject {
            put("total", acls.size)
            put("shares", JsonArray(acls.keys.sorted().map { buildJsonObject { put("name", it.removePrefix("/")); put("vol_path", "/volume1") } }))
        }
    }
    handle("SYNO.Core.ACL") { call ->
        val path = call.param("file_path")
        val aces = acls[path] ?: throw DsmFail(101)
        when (call.method) {
            "get" -> buildJsonObject {
                put("file_path", path)
                put("aces", JsonArray(aces.map { ace ->
                    buildJsonObject {
                        put("owner_type", ace.type); put("owner_name", ace.name); put("is_allow", true)
                        put("is_inherit", ace.inherited); put("level", if (ace.inherited) 1 else 0)
                        put("permission", ace.permission)
                    }
                }))
            }
            "set" -> {
                val own = Json.parseToJsonElement(call.param("aces")).jsonArray.map { it.jsonObject }.map { ace ->
                    val type = ace.text("owner_type")
                    val name = ace.text("owner_name")
                    if (name !in (if (type == "group") groups else users)) throw DsmFail(101)
                    StandInAce(type, name, false, ace["permission"]?.jsonObject ?: rights("ro"))
                }
                acls[path] = own + aces.filter { it.inherited }
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
}

private fun JsonObject.text(name: String): String = get(name)?.jsonPrimitive?.content ?: throw DsmFail(101)
