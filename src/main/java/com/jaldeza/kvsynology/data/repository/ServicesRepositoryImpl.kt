/*
 * Reads and changes DSM network services and reverse-proxy rules. Services come from the
 * serviceApis table: each entry names a settings API, its on/off key and an optional port key, and
 * every get or set call is built from that entry. Reverse-proxy rules are decoded into private
 * wire classes that nest the HTTPS flags, then flattened into ReverseProxyRule; saving maps them
 * back the other way. Reads pass DemoData to auth.demoOr, while writes run in auth.notInDemo and
 * return true once the request returns.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.ReverseProxyBackend
import com.jaldeza.kvsynology.domain.model.ReverseProxyFrontend
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule
import com.jaldeza.kvsynology.domain.model.ServiceItem
import com.jaldeza.kvsynology.domain.repository.ServicesRepository
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject
import javax.inject.Singleton

/** A service's settings API: its on/off field and, where DSM has one, its port field. */
private class ServiceApi(
    val id: String,
    val api: String,
    val version: Int,
    val enableKey: String,
    val portKey: String?,
    val port: Int,
    val category: String,
)

/**
 * The id is the key that toggleService and setServicePort look up. port is the value reported when
 * portKey is null or the reply lacks a numeric port.
 */
private val serviceApis = listOf(
    ServiceApi("smb", "SYNO.Core.FileServ.SMB", 3, "enable_samba", null, 445, "file"),
    ServiceApi("nfs", "SYNO.Core.FileServ.NFS", 2, "enable_nfs", null, 2049, "file"),
    ServiceApi("afp", "SYNO.Core.FileServ.AFP", 1, "enable_afp", null, 548, "file"),
    ServiceApi("ftp", "SYNO.Core.FileServ.FTP", 3, "enable_ftp", "portnum", 21, "file"),
    ServiceApi("ssh", "SYNO.Core.Terminal", 3, "enable_ssh", "ssh_port", 22, "terminal"),
)

private const val REVERSE_PROXY = "SYNO.Core.AppPortal.ReverseProxy"

@Serializable
private data class ProxyList(val entries: List<ProxyEntry> = emptyList())

/**
 * Defaults let entries with missing fields still decode; proxyConnectTimeout is 60 when the reply
 * omits it.
 */
@Serializable
private data class ProxyEntry(
    @SerialName("UUID") val uuid: String = "",
    val description: String = "",
    val frontend: ProxyFrontend = ProxyFrontend(),
    val backend: ReverseProxyBackend = ReverseProxyBackend(),
    @SerialName("proxy_connect_timeout") val proxyConnectTimeout: Int = 60,
)

@Serializable
private data class ProxyFrontend(val fqdn: String = "", val port: Int = 0, val protocol: Int = 0, val https: ProxyHttps = ProxyHttps())

@Serializable
private data class ProxyHttps(val hsts: Boolean = false, val http2: Boolean = false)

@Singleton
class ServicesRepositoryImpl @Inject constructor(
    private val client: DSMClient,
    private val auth: AuthRepository,
) : ServicesRepository {
    override suspend fun getServices(): List<ServiceItem> = auth.demoOr(DemoData.services) {
        // One get request is made per table entry, one after another in table order. For example,
        // ssh with reply {"ssh_port":2222} reports 2222, while smb has no portKey and always
        // reports 445. A missing or non-boolean enable value reports disabled.
        serviceApis.map { s ->
            val data = client.request(s.api, s.version, "get").jsonObject
            ServiceItem(
                id = s.id,
                category = s.category,
                port = s.portKey?.let { data[it]?.jsonPrimitive?.intOrNull } ?: s.port,
                enabled = data[s.enableKey]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        }
    }

    override suspend fun toggleService(id: String, enabled: Boolean): Boolean = auth.notInDemo {
        // first throws NoSuchElementException for an id that is not in serviceApis.
        val s = serviceApis.first { it.id == id }
        client.request(s.api, s.version, "set", mapOf(s.enableKey to enabled.toString()), post = true)
        true
    }

    override suspend fun setServicePort(id: String, port: Int): Boolean = auth.notInDemo {
        val s = serviceApis.first { it.id == id }
        // Services without a portKey return false here without sending any request.
        client.request(s.api, s.version, "set", mapOf((s.portKey ?: return@notInDemo false) to port.toString()), post = true)
        true
    }

    override suspend fun getReverseProxyRules(): List<ReverseProxyRule> = auth.demoOr(DemoData.reverseProxyRules) {
        client.call<ProxyList>(REVERSE_PROXY, 1, "list").entries.map {
            // The wire format's nested https object is flattened into enableHsts and enableHttp2
            // on the frontend; backend passes through unchanged.
            ReverseProxyRule(
                uuid = it.uuid,
                description = it.description,
                frontend = ReverseProxyFrontend(
                    protocol = it.frontend.protocol,
                    fqdn = it.frontend.fqdn,
                    port = it.frontend.port,
                    enableHsts = it.frontend.https.hsts,
                    enableHttp2 = it.frontend.https.http2,
                ),
                backend = it.backend,
                proxyConnectTimeout = it.proxyConnectTimeout,
            )
        }
    }

    override suspend fun addReverseProxyRule(rule: ReverseProxyRule): Boolean = saveRule("create", rule)

    override suspend fun updateReverseProxyRule(rule: ReverseProxyRule): Boolean = saveRule("update", rule)

    override suspend fun deleteReverseProxyRule(uuid: String): Boolean = auth.notInDemo {
        // uuids goes out as a JSON array string holding one id, for example ["abc"].
        client.request(REVERSE_PROXY, 1, "delete", mapOf("uuids" to JsonArray(listOf(JsonPrimitive(uuid))).toString()), post = true)
        true
    }

    /**
     * create and update build the same entry, uuid included, and differ only in method. The entry
     * is encoded with client.json.
     */
    private suspend fun saveRule(method: String, rule: ReverseProxyRule): Boolean = auth.notInDemo {
        val entry = ProxyEntry(
            uuid = rule.uuid,
            description = rule.description,
            frontend = ProxyFrontend(
                fqdn = rule.frontend.fqdn,
                port = rule.frontend.port,
                protocol = rule.frontend.protocol,
                https = ProxyHttps(hsts = rule.frontend.enableHsts, http2 = rule.frontend.enableHttp2),
            ),
            backend = rule.backend,
            proxyConnectTimeout = rule.proxyConnectTimeout,
        )
        client.request(REVERSE_PROXY, 1, method, mapOf("entry" to client.json.encodeToString(entry)), post = true)
        true
    }
}
