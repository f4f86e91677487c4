// Stand-in for a NAS's Container Manager and Package Center (SYNO.Docker.Container, .Container.Log,
// .Project, .Image, SYNO.Core.Package and .Package.Control): containers, Compose projects, images
// and installed packages held in memory; starting, stopping and deleting change that state.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDateTime

private class StandInContainer(val name: String, val image: String, var status: String) {
    val id = (name.hashCode().toUInt().toString(16) + "0".repeat(64)).take(64)
    val logs = mutableListOf("${LocalDateTime.now()} $name: started")
}

private class StandInProject(val id: String, val name: String, val services: List<String>, var status: String) {
    val path = "/volume1/docker/$name"
    val content = "services:\n" + services.joinToString("") { "  $it:\n    image: $it:latest\n    restart: unless-stopped\n" }
}

private class StandInImage(val repository: String, val tag: String, val size: Long)

private class StandInPackage(val id: String, val name: String, val version: String, var status: String, val description: String, val dependsOn: String? = null)

fun DsmStandIn.installDocker() {
    val containers = mutableListOf(
        StandInContainer("nginx-proxy", "nginx:latest", "running"),
        StandInContainer("homeassistant", "homeassistant/home-assistant:stable", "running"),
        StandInContainer("pihole", "pihole/pihole:latest", "stopped"),
    )
    val projects = mutableListOf(
        StandInProject("b6c1f0a2-7d3e-4a51-9c0e-2f4d8a1b3c01", "immich", listOf("immich-server", "redis", "postgres"), "RUNNING"),
        StandInProject("3e9d2c41-5a6b-4f70-8e1d-6b2a9c4f7d02", "gitea", listOf("gitea", "mariadb"), "STOPPED"),
    )
    val images = mutableListOf(
        StandInImage("nginx", "latest", 187_000_000),
        StandInImage("homeassistant/home-assistant", "stable", 1_820_000_000),
        StandInImage("pihole/pihole", "latest", 311_000_000),
        StandInImage("redis", "7-alpine", 41_000_000),
    )
    val packages = mutableListOf(
        StandInPackage("ContainerManager", "Container Manager", "24.0.2-1535", "running", "Chạy và quản lý container Docker trên NAS."),
        StandInPackage("HyperBackup", "Hyper Backup", "4.1.0-3718", "running", "Sao lưu dữ liệu lên thiết bị cục bộ hoặc đám mây."),
        StandInPackage("SynologyPhotos", "Synology Photos", "1.7.0-0794", "stop", "Quản lý và chia sẻ ảnh."),
        StandInPackage("Docker-GitLab", "GitLab", "16.0.4-0110", "stop", "Máy chủ Git chạy trong container.", dependsOn = "ContainerManager"),
    )
    fun container(call: DsmCall) = containers.find { it.name == call.param("name") } ?: throw DsmFail(101)
    fun project(call: DsmCall) = projects.find { it.id == call.param("id") } ?: throw DsmFail(101)
    fun projectJson(p: StandInProject, withContent: Boolean) = buildJsonObject {
        put("id", p.id)
        put("name", p.name)
        put("path", p.path)
        put("status", p.status)
        if (withContent) put("content", p.content)
        putJsonArray("services") {
            p.services.forEach { s -> addJsonObject { put("name", s); put("status", if (p.status == "RUNNING") "running" else "stopped") } }
        }
    }

    handle("SYNO.Docker.Container") { call ->
        when (call.method) {
            "list" -> buildJsonObject {
                putJsonArray("containers") {
                    containers.forEach { c -> addJsonObject { put("id", c.id); put("name", c.name); put("image", c.image); put("status", c.status) } }
                }
                put("total", containers.size)
            }
            "start", "stop", "restart" -> {
                val c = container(call)
                c.status = if (call.method == "stop") "stopped" else "running"
                c.logs += "${LocalDateTime.now()} ${c.name}: ${call.method}"
                JsonObject(emptyMap())
            }
            "delete" -> {
                containers.remove(container(call))
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.Docker.Container.Log") { call ->
        if (call.method != "get") throw DsmFail(103)
        val c = container(call)
        buildJsonObject {
            putJsonArray("logs") { c.logs.forEach { line -> addJsonObject { put("stream", "stdout"); put("text", line) } } }
            put("total", c.logs.size)
        }
    }
    handle("SYNO.Docker.Project") { call ->
        when (call.method) {
            "list" -> buildJsonObject { projects.forEach { put(it.id, projectJson(it, withContent = false)) } }
            "get" -> projectJson(project(call), withContent = true)
            "start", "stop" -> {
                project(call).status = if (call.method == "start") "RUNNING" else "STOPPED"
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.Docker.Image") { call ->
        when (call.method) {
            "list" -> buildJsonObject {
                putJsonArray("images") {
                    images.forEach { i ->
                        addJsonObject {
                            put("id", "sha256:" + "${i.repository}:${i.tag}".hashCode().toUInt().toString(16))
                            put("repository", i.repository)
                            putJsonArray("tags") { add(i.tag) }
                            put("size", i.size)
                        }
                    }
                }
                put("total", images.size)
            }
            "delete" -> {
                Json.parseToJsonElement(call.param("images")).jsonArray.forEach { e ->
                    val repository = e.jsonObject["repository"]?.jsonPrimitive?.content
                    val tags = e.jsonObject["tags"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                    // Images are removed even while a container still uses them, whereas Docker
                    // refuses to remove an image that a container is using.
                    if (!images.removeAll { it.repository == repository && it.tag in tags }) throw DsmFail(101)
                }
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.Core.Package") { call ->
        if (call.method != "list") throw DsmFail(103)
        buildJsonObject {
            putJsonArray("packages") {
                packages.forEach { p ->
                    addJsonObject {
                        put("id", p.id)
                        put("name", p.name)
                        put("version", p.version)
                        putJsonObject("additional") {
                            put("description", p.description)
                            put("status", p.status)
                            putJsonObject("dependent_packages") { p.dependsOn?.let { put(it, ">=20.10") } }
                        }
                    }
                }
            }
            put("total", packages.size)
        }
    }
    handle("SYNO.Core.Package.Control") { call ->
        val p = packages.find { it.id == call.param("id") } ?: throw DsmFail(101)
        p.status = when (call.method) {
            "start" -> "running"
            "stop" -> "stop"
            else -> throw DsmFail(103)
        }
        JsonObject(emptyMap())
    }
}
