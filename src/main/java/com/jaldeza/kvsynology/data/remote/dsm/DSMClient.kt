/*
 * Talks to a Synology NAS over DSM's web API, always at /webapi/entry.cgi on the session's
 * address. login posts the credentials with no _sid and keeps the returned sid in the shared
 * session. Every later request, call, download and upload reads that session and adds the sid as
 * _sid. send and url build each request, execute runs it on OkHttp and turns failed HTTP statuses
 * and network errors into DsmException code 0, and decode unwraps DSM's envelope, raising its
 * error code as a DsmException.
 */
package com.jaldeza.kvsynology.data.remote.dsm

import com.jaldeza.kvsynology.data.remote.dsm.response.DsmApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/** A DSM call that failed: [code] is DSM's error code (0 when the NAS could not be reached). */
class DsmException(val code: Int, message: String) : Exception(message)

/** The open DSM session: where the NAS is, who signed in, and the session id sent as `_sid`. */
data class DsmSession(val host: String, val port: Int, val https: Boolean, val account: String, val sid: String) {
    val baseUrl: String get() = "${if (https) "https" else "http"}://$host:$port"
}

@Serializable
private data class AuthData(val sid: String)

/** The one way to the NAS: every call goes to `/webapi/entry.cgi` of the signed-in NAS. */
@Singleton
class DSMClient @Inject constructor() {
    /**
     * Public because the inline call reads it; unknown reply fields are skipped, and nulls or
     * unknown enum values for fields with defaults take those defaults.
     */
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    private val http = OkHttpClient()

    @Volatile
    var session: DsmSession? = null
        private set

    suspend fun login(host: String, port: Int, https: Boolean, account: String, password: String): DsmSession {
        // The empty sid makes base leave _sid out of the sign-in call itself.
        val pending = DsmSession(host, port, https, account, sid = "")
        // Sent as a POST form, so the account and password travel in the body rather than the URL;
        // format sid asks DSM to return the session id in data.
        val data = send(
            pending, "SYNO.API.Auth", 6, "login",
            mapOf("account" to account, "passwd" to password, "session" to "FileStation", "format" to "sid"),
            post = true,
        )
        // The session is stored only after DSM accepts the login; a refused login throws from send
        // and leaves any earlier session in place.
        return pending.copy(sid = json.decodeFromJsonElement<AuthData>(data).sid).also { session = it }
    }

    suspend fun logout() {
        val current = session ?: return
        // Cleared before the network call, with any failure swallowed, so the client counts as
        // signed out even when the NAS can't be reached.
        session = null
        runCatching { send(current, "SYNO.API.Auth", 6, "logout", mapOf("session" to "FileStation")) }
    }

    /** Calls [api]/[method] in the open session and gives the reply's `data`. */
    suspend fun request(
        api: String,
        version: Int,
        method: String,
        params: Map<String, String> = emptyMap(),
        post: Boolean = false,
    ): JsonElement = send(requireSession(), api, version, method, params, post)

    /**
     * Decodes data into T with json; a reply that doesn't fit T throws kotlinx.serialization's
     * SerializationException, not DsmException.
     */
    suspend inline fun <reified T> call(
        api: String,
        version: Int,
        method: String,
        params: Map<String, String> = emptyMap(),
        post: Boolean = false,
    ): T = json.decodeFromJsonElement(request(api, version, method, params, post))

    /** A call whose reply is the raw bytes of a file (File Station's download). */
    suspend fun download(api: String, version: Int, method: String, params: Map<String, String>): ByteArray =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url(requireSession(), api, version, method, params)).build()
            // read gets the content type as its receiver. A JSON reply goes through decode only so
            // that a DSM error is thrown; on success, and for any other type, the bytes are
            // returned as the file.
            execute(request) { body ->
                // The file itself comes as a download; DSM's error envelope comes as JSON.
                if (this?.subtype == "json") decode(body.decodeToString())
                body
            }
        }

    /** A multipart upload of [bytes] as a file named [fileName] (File Station's upload). */
    suspend fun upload(
        api: String,
        version: Int,
        method: String,
        params: Map<String, String>,
        fileName: String,
        bytes: ByteArray,
    ): JsonElement = withContext(Dispatchers.IO) {
        val current = requireSession()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (k, v) -> addFormDataPart(k, v) }
            addFormDataPart("file", fileName, bytes.toRequestBody("application/octet-stream".toMediaType()))
        }.build()
        // The URL carries only api, version, method and _sid, while params go in as form parts.
        val request = Request.Builder().url(url(current, api, version, method, emptyMap())).post(body).build()
        execute(request) { decode(it.decodeToString()) }
    }

    /**
     * Without a session, calls fail with DSM's own code 119, so the UI shows the same text as when
     * DSM rejects a session.
     */
    private fun requireSession(): DsmSession = session ?: throw DsmException(119, errorMessage(119))

    private suspend fun send(
        target: DsmSession,
        api: String,
        version: Int,
        method: String,
        params: Map<String, String>,
        post: Boolean = false,
    ): JsonElement = withContext(Dispatchers.IO) {
        val request = if (post) {
            // On both paths params come after base, and the later key wins in Map plus, so a param
            // with a base key's name replaces it.
            val form = FormBody.Builder().apply {
                (base(api, version, method, target) + params).forEach { (k, v) -> add(k, v) }
            }.build()
            Request.Builder().url("${target.baseUrl}/webapi/entry.cgi").post(form).build()
        } else {
            Request.Builder().url(url(target, api, version, method, params)).build()
        }
        execute(request) { decode(it.decodeToString()) }
    }

    private fun base(api: String, version: Int, method: String, target: DsmSession) = buildMap {
        put("api", api)
        put("version", version.toString())
        put("method", method)
        if (target.sid.isNotEmpty()) put("_sid", target.sid)
    }

    private fun url(target: DsmSession, api: String, version: Int, method: String, params: Map<String, String>): HttpUrl =
        "${target.baseUrl}/webapi/entry.cgi".toHttpUrl().newBuilder().apply {
            (base(api, version, method, target) + params).forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()

    private fun <T> execute(request: Request, read: MediaType?.(ByteArray) -> T): T =
        try {
            // use closes the response on every path; any non-2xx status becomes code 0 with the
            // status in the message, before the whole body is read into memory.
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw DsmException(0, "NAS trả về HTTP ${response.code}")
                response.body!!.run { read(contentType(), bytes()) }
            }
        } catch (e: IOException) {
            throw DsmException(0, "Không kết nối được tới NAS: ${e.message}")
        }

    private fun decode(body: String): JsonElement {
        val reply = json.decodeFromString<DsmApiResponse<JsonElement>>(body)
        if (!reply.success) {
            // A failure with no error object is reported as code 100, which has no entry in
            // errorMessage, so it shows the generic text with 100.
            val code = reply.error?.code ?: 100
            throw DsmException(code, errorMessage(code))
        }
        return reply.data ?: JsonObject(emptyMap())
    }

    /**
     * errorMessage is public so other layers can show DSM codes the same way; an unlisted code
     * such as 999 gives the generic text with that number.
     */
    companion object {
        /** DSM's common and sign-in error codes, as the UI shows them. */
        fun errorMessage(code: Int): String = when (code) {
            101 -> "Tham số không hợp lệ (101)"
            102 -> "API không tồn tại (102)"
            103 -> "Phương thức không tồn tại (103)"
            104 -> "Phiên bản API không được hỗ trợ (104)"
            105 -> "Không có quyền truy cập (105)"
            106 -> "Phiên đăng nhập đã hết hạn (106)"
            107 -> "Phiên bị gián đoạn do đăng nhập trùng (107)"
            119 -> "Phiên đăng nhập không hợp lệ, hãy đăng nhập lại (119)"
            400 -> "Sai tài khoản hoặc mật khẩu (400)"
            401 -> "Tài khoản bị vô hiệu hóa (401)"
            402 -> "Không có quyền đăng nhập (402)"
            403 -> "Cần mã xác minh 2 bước (403)"
            404 -> "Mã xác minh 2 bước không đúng (404)"
            else -> "Lỗi DSM ($code)"
        }
    }
}
