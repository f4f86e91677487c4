/*
 * Turns a QuickConnect ID into the NAS's external address and DSM port by posting a
 * get_server_info command to the QuickConnect server. Network failures and unknown IDs are raised
 * as DsmException code 0, so sign-in code handles them the same way as DSM errors.
 */
package com.jaldeza.kvsynology.data.remote.quickconnect

import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/** Where a QuickConnect ID leads: the NAS's address and DSM port. */
data class ResolvedNas(val host: String, val port: Int, val https: Boolean)

/** Resolves a QuickConnect ID to its NAS's address through the QuickConnect service. */
@Singleton
class QuickConnectResolver @Inject constructor() {
    private val http = OkHttpClient()

    /** The service's address: the setting `kvsynology.quickconnect.server`, by default the real service. */
    private val server: String
        get() = System.getProperty(SERVER_SETTING) ?: DEFAULT_SERVER

    suspend fun resolve(quickConnectId: String): ResolvedNas = withContext(Dispatchers.IO) {
        val body = buildJsonObject {
            put("version", 1)
            put("command", "get_server_info")
            put("id", "dsm")
            put("serverID", quickConnectId)
        }.toString().toRequestBody("application/json".toMediaType())
        // server is read on every call, so setting the system property beforehand sends the
        // request to another server.
        val text = try {
            http.newCall(Request.Builder().url("$server/Serv.php").post(body).build()).execute().use { it.body!!.string() }
        } catch (e: IOException) {
            throw DsmException(0, "Không kết nối được tới QuickConnect: ${e.message}")
        }
        val reply = Json.parseToJsonElement(text).jsonObject
        // A missing errno reads as null and fails the same way as a non-zero one.
        if (reply["errno"]?.jsonPrimitive?.int != 0) throw DsmException(0, "Không tìm thấy QuickConnect ID \"$quickConnectId\"")
        // server.external.ip and service.port must be present, or getValue throws
        // NoSuchElementException; a reply with service port 5001 and no https field gives port
        // 5001 and https false.
        val service = reply.getValue("service").jsonObject
        ResolvedNas(
            host = reply.getValue("server").jsonObject.getValue("external").jsonObject.getValue("ip").jsonPrimitive.content,
            port = service.getValue("port").jsonPrimitive.int,
            https = service["https"]?.jsonPrimitive?.booleanOrNull ?: false,
        )
    }

    companion object {
        const val SERVER_SETTING = "kvsynology.quickconnect.server"
        const val DEFAULT_SERVER = "https://global.quickconnect.to"
    }
}
