// Stand-in for a Synology NAS's DSM Web API (no NAS is reachable here). A small HTTP server on a
// free 127.0.0.1 port that answers /webapi/entry.cgi from in-memory state seeded at start, and the
// QuickConnect resolve call (/Serv.php) with its own address. Each area installs its APIs below.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/** A DSM error reply with DSM's [code]. */
class DsmFail(val code: Int) : Exception("DSM error $code")

/** One call: its parameters (query and form merged), raw body and the signed-in account. */
class DsmCall(val api: String, val method: String, val params: Map<String, String>, val body: ByteArray, val contentType: String, val account: String) {
    fun param(name: String): String = params[name] ?: throw DsmFail(101)
}

class DsmStandIn(
    /** Accounts and their passwords. */
    val accounts: Map<String, String> = mapOf("admin" to "admin123"),
    /** The QuickConnect ID this NAS answers to. */
    val quickConnectId: String = "kvnas",
) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    internal val handlers = mutableMapOf<String, (DsmCall) -> JsonElement>()
    private val raw = mutableMapOf<String, (DsmCall) -> ByteArray>()
    /** Open sessions: sid to account. */
    val sessions = mutableMapOf<String, String>()

    val port: Int get() = server.address.port
    val host: String get() = "127.0.0.1"
    val url: String get() = "http://$host:$port"

    init {
        installAuth()
        installServices()
        installNotifications()
        installFileStation()
        installSecurity()
        installTerminal()
        installDownloadStorageAcl()
        installSystem()
        installDocker()
        server.createContext("/webapi/entry.cgi") { ex -> synchronized(this) { serve(ex) } }
        server.createContext("/Serv.php") { ex -> synchronized(this) { resolveQuickConnect(ex) } }
    }

    /** Answers [api] with [handler]'s data; a [DsmFail] becomes DSM's error reply. */
    fun handle(api: String, handler: (DsmCall) -> JsonElement) {
        handlers[api] = handler
    }

    /** Answers [api] with raw bytes (a file download). */
    fun handleRaw(api: String, handler: (DsmCall) -> ByteArray) {
        raw[api] = handler
    }

    fun start(): DsmStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun installAuth() {
        // Every API is listed at entry.cgi with versions 1 to 7, and the query parameter is
        // ignored; DSM lists only the APIs asked for, each with its own path and version range.
        handle("SYNO.API.Info") { _ ->
            buildJsonObject {
                (handlers.keys + raw.keys).sorted().forEach { api ->
                    put(api, buildJsonObject { put("path", "entry.cgi"); put("minVersion", 1); put("maxVersion", 7) })
                }
            }
        }
        handle("SYNO.API.Auth") { call ->
            when (call.method) {
                "login" -> {
                    val account = call.param("account")
                    if (accounts[account] == null || accounts[account] != call.param("passwd")) throw DsmFail(400)
                    val sid = UUID.randomUUID().toString()
                    sessions[sid] = account
                    buildJsonObject { put("sid", sid) }
                }
                "logout" -> {
                    sessions.remove(call.params["_sid"])
                    JsonObject(emptyMap())
                }
                else -> throw DsmFail(103)
            }
        }
    }

    private fun serve(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val contentType = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val params = decodeForm(ex.requestURI.rawQuery) +
            (if (contentType.startsWith("application/x-www-form-urlencoded")) decodeForm(body.decodeToString()) else emptyMap()) +
            (if (contentType.startsWith("multipart/form-data")) multipartFields(body, contentType) else emptyMap())
        val api = params["api"] ?: ""
        val method = params["method"] ?: ""
        try {
            val account = if (api == "SYNO.API.Auth" || api == "SYNO.API.Info") "" else sessions[params["_sid"]] ?: throw DsmFail(119)
            // The version parameter is never checked, so any version is accepted, whereas DSM
            // answers with an error for a version outside the API's range.
            val call = DsmCall(api, method, params, body, contentType, account)
            raw[api]?.let { reply(ex, it(call), "application/octet-stream"); return }
            val handler = handlers[api] ?: throw DsmFail(102)
            val data = handler(call)
            reply(ex, buildJsonObject { put("success", true); put("data", data) }.toString().toByteArray(), "application/json")
        } catch (fail: DsmFail) {
            reply(ex, buildJsonObject { put("success", false); put("error", buildJsonObject { put("code", fail.code) }) }.toString().toByteArray(), "application/json")
        }
    }

    private fun resolveQuickConnect(ex: HttpExchange) {
        val request = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
        val reply = if (request["serverID"]?.jsonPrimitive?.content == quickConnectId) {
            buildJsonObject {
                put("errno", 0)
                put("server", buildJsonObject { put("external", buildJsonObject { put("ip", host) }) })
                put("service", buildJsonObject { put("port", port); put("https", false) })
            }
        } else {
            buildJsonObject { put("errno", 4) }
        }
        reply(ex, reply.toString().toByteArray(), "application/json")
    }

    private fun reply(ex: HttpExchange, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decodeForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** The text fields of a multipart body; the file part stays in [DsmCall.body]. */
    private fun multipartFields(body: ByteArray, contentType: String): Map<String, String> {
        val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
        return String(body, Charsets.ISO_8859_1).split(boundary).mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]+)\"").find(head)?.groupValues?.get(1)
            if (name == null || head.contains("filename=")) null
            else name to String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }
}

