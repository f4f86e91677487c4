// Stand-in for DSM's File Station APIs (SYNO.FileStation.*). A real temporary folder, seeded at start
// with a few shared folders, plays the NAS volume: List, Search, CreateFolder, Rename, Delete,
// CopyMove, Download, Upload, Sharing and Favorite act on its files. Delete, CopyMove and Search are
// DSM tasks (start, then status/list); here they finish at once.
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.io.File
import java.nio.file.Files
import java.util.UUID

fun DsmStandIn.installFileStation() {
    val root = Files.createTempDirectory("dsm-volume").toFile().canonicalFile
    Runtime.getRuntime().addShutdownHook(Thread { root.deleteRecursively() })
    listOf("public/docs", "music", "video", "homes/admin").forEach { File(root, it).mkdirs() }
    File(root, "public/readme.txt").writeText("Xin chào từ NAS\n")
    File(root, "public/docs/notes.md").writeText("# Ghi chú\n- sao lưu mỗi tuần\n")
    File(root, "music/chime.wav").writeBytes(silentWav(seconds = 2))
    val favorites = linkedMapOf<String, String>()
    val tasks = mutableSetOf<String>()
    val searches = mutableMapOf<String, List<File>>()

    fun file(path: String): File = File(root, path).canonicalFile.also { if (!it.path.startsWith(root.path)) throw DsmFail(418) }
    fun existing(path: String): File = file(path).also { if (!it.exists()) throw DsmFail(408) }
    fun dsmPath(f: File) = "/" + f.relativeTo(root).invariantSeparatorsPath
    fun entry(f: File) = buildJsonObject {
        put("name", f.name)
        put("path", dsmPath(f))
        put("isdir", f.isDirectory)
        put("additional", buildJsonObject { put("size", if (f.isFile) f.length() else 0) })
    }
    fun page(key: String, files: List<File>, more: JsonObjectBuilder.() -> Unit = {}) = buildJsonObject {
        putJsonArray(key) { files.forEach { add(entry(it)) } }
        put("total", files.size)
        put("offset", 0)
        more()
    }
    fun newTask(): String = UUID.randomUUID().toString().also { tasks += it }
    fun finished(call: DsmCall) = buildJsonObject {
        if (call.param("taskid") !in tasks) throw DsmFail(599)
        put("finished", true)
    }
    fun sorted(files: Array<File>?) = files.orEmpty().sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))

    // offset, limit, sort_by and additional are ignored: every entry comes back at offset 0,
    // folders first and then by name, each with its size. File Station pages and sorts by these
    // parameters and adds extra fields only when they are asked for.
    handle("SYNO.FileStation.List") { call ->
        when (call.method) {
            "list_share" -> page("shares", sorted(root.listFiles()).filter { it.isDirectory })
            "list" -> page("files", sorted(existing(call.param("folder_path")).listFiles()))
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.FileStation.Search") { call ->
        when (call.method) {
            "start" -> {
                val pattern = call.param("pattern").trim('*').lowercase()
                val found = existing(call.param("folder_path")).walkTopDown().drop(1).filter { pattern in it.name.lowercase() }.toList()
                val id = newTask()
                searches[id] = found
                buildJsonObject { put("taskid", id) }
            }
            "list" -> page("files", searches[call.param("taskid")] ?: throw DsmFail(599)) { put("finished", true) }
            "stop", "clean" -> JsonObject(emptyMap()).also { searches.remove(call.param("taskid")) }
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.FileStation.CreateFolder") { call ->
        val name = call.param("name")
        if ('/' in name || name.isBlank()) throw DsmFail(418)
        val target = File(existing(call.param("folder_path")), name)
        if (target.exists()) throw DsmFail(414)
        if (!target.mkdir()) throw DsmFail(1100)
        page("folders", listOf(target))
    }
    handle("SYNO.FileStation.Rename") { call ->
        val source = existing(call.param("path"))
        val name = call.param("name")
        if ('/' in name || name.isBlank()) throw DsmFail(418)
        val target = File(source.parentFile, name)
        if (target.exists()) throw DsmFail(414)
        if (!source.renameTo(target)) throw DsmFail(1200)
        page("files", listOf(target))
    }
    handle("SYNO.FileStation.Delete") { call ->
        when (call.method) {
            "start" -> {
                existing(call.param("path")).deleteRecursively()
                buildJsonObject { put("taskid", newTask()) }
            }
            "status" -> finished(call)
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.FileStation.CopyMove") { call ->
        when (call.method) {
            "start" -> {
                val source = existing(call.param("path"))
                val dest = existing(call.param("dest_folder_path"))
                val target = File(dest, source.name)
                if (target.exists() && call.params["overwrite"] != "true") throw DsmFail(414)
                if (dest.startsWith(source)) throw DsmFail(1002)
                source.copyRecursively(target, overwrite = true)
                if (call.params["remove_src"] == "true") source.deleteRecursively()
                buildJsonObject { put("taskid", newTask()) }
            }
            "status" -> finished(call)
            else -> throw DsmFail(103)
        }
    }
    handleRaw("SYNO.FileStation.Download") { call ->
        existing(call.param("path")).also { if (it.isDirectory) throw DsmFail(408) }.readBytes()
    }
    handle("SYNO.FileStation.Upload") { call ->
        val dir = file(call.param("path")).also { if (call.params["create_parents"] == "true") it.mkdirs() }
        if (!dir.isDirectory) throw DsmFail(408)
        val (name, bytes) = uploadedFile(call)
        val target = File(dir, name)
        if (target.exists() && call.params["overwrite"] != "true") throw DsmFail(1805)
        target.writeBytes(bytes)
        JsonObject(emptyMap())
    }
    // Only create is answered, and the link is neither kept nor served under /sharing, whereas on
    // DSM a created link stays listed and opens the shared file.
    handle("SYNO.FileStation.Sharing") { call ->
        if (call.method != "create") throw DsmFail(103)
        val target = existing(call.param("path"))
        val id = UUID.randomUUID().toString().take(9)
        buildJsonObject {
            putJsonArray("links") {
                add(buildJsonObject {
                    put("id", id)
                    put("url", "$url/sharing/$id")
                    put("path", dsmPath(target))
                    put("name", target.name)
                })
            }
        }
    }
    handle("SYNO.FileStation.Favorite") { call ->
        when (call.method) {
            "list" -> buildJsonObject {
                putJsonArray("favorites") {
                    favorites.forEach { (path, name) ->
                        add(buildJsonObject { put("path", path); put("name", name); put("status", "valid") })
                    }
                }
                put("total", favorites.size)
                put("offset", 0)
            }
            "add" -> JsonObject(emptyMap()).also { favorites[dsmPath(existing(call.param("path")))] = call.param("name") }
            "delete" -> JsonObject(emptyMap()).also { favorites.remove(call.param("path")) }
            else -> throw DsmFail(103)
        }
    }
}

/** The file part of a multipart upload: its name and bytes. */
private fun uploadedFile(call: DsmCall): Pair<String, ByteArray> {
    val boundary = "--" + call.contentType.substringAfter("boundary=").trim('"')
    val part = String(call.body, Charsets.ISO_8859_1).split(boundary).firstOrNull { "filename=" in it.substringBefore("\r\n\r\n") }
        ?: throw DsmFail(101)
    val name = Regex("filename=\"([^\"]*)\"").find(part)!!.groupValues[1]
    return String(name.toByteArray(Charsets.ISO_8859_1)) to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
}

/** A mono 8 kHz 8-bit PCM WAV of silence. */
private fun silentWav(seconds: Int): ByteArray {
    val data = 8000 * seconds
    val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
        put("data".toByteArray()); putInt(data)
    }
    return header.array() + ByteArray(data) { 0x80.toByte() }
}
