// Stand-in for DSM's file and network service settings (SYNO.Core.FileServ.SMB, .NFS, .AFP, .FTP:
// get/set; SSH's SYNO.Core.Terminal is in TerminalStandIn.kt) and its reverse-proxy rules (SYNO.Core.AppPortal.ReverseProxy:
// list/create/update/delete), all held in memory and changed by the calls.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

fun DsmStandIn.installServices() {
    val settings = mapOf(
        "SYNO.Core.FileServ.SMB" to mutableMapOf("enable_samba" to JsonPrimitive(true)),
        "SYNO.Core.FileServ.NFS" to mutableMapOf("enable_nfs" to JsonPrimitive(false)),
        "SYNO.Core.FileServ.AFP" to mutableMapOf("enable_afp" to JsonPrimitive(false)),
        "SYNO.Core.FileServ.FTP" to mutableMapOf("enable_ftp" to JsonPrimitive(true), "portnum" to JsonPrimitive(21)),
    )
    settings.forEach { (api, values) ->
        handle(api) { call ->
            when (call.method) {
                "get" -> JsonObject(values)
                "set" -> {
                    call.params.filterKeys { it in values }.forEach { (key, text) ->
                        values[key] = if (values.getValue(key).booleanOrNull != null) {
                            JsonPrimitive(text.toBooleanStrictOrNull() ?: throw DsmFail(101))
                        } else {
                            JsonPrimitive(text.toIntOrNull()?.takeIf { it in 1..65535 } ?: throw DsmFail(101))
                        }
                    }
                    JsonObject(emptyMap())
                }
                else -> throw DsmFail(103)
            }
        }
    }

    fun rule(description: String, fqdn: String, hsts: Boolean, http2: Boolean, backendPort: Int, timeout: Int) = Json.parseToJsonElement(
        """{"UUID":"${UUID.randomUUID()}","description":"$description",
           "frontend":{"fqdn":"$fqdn","port":443,"protocol":1,"https":{"hsts":$hsts,"http2":$http2}},
           "backend":{"fqdn":"localhost","port":$backendPort,"protocol":0},"proxy_connect_timeout":$timeout}""",
    ).jsonObject
    val rules = mutableListOf(
        rule("Vaultwarden", "vault.nas.lan", hsts = true, http2 = true, backendPort = 8080, timeout = 60),
        rule("AdGuard", "adguard.nas.lan", hsts = false, http2 = false, backendPort = 3000, timeout = 120),
    )
    val uuidOf = { entry: JsonObject -> entry["UUID"]?.jsonPrimitive?.content }
    handle("SYNO.Core.AppPortal.ReverseProxy") { call ->
        when (call.method) {
            "list" -> buildJsonObject {
                put("entries", JsonArray(rules.toList()))
                put("total", rules.size)
            }
            "create" -> {
                val entry = Json.parseToJsonElement(call.param("entry")).jsonObject
                rules += JsonObject(entry + ("UUID" to JsonPrimitive(UUID.randomUUID().toString())))
                JsonObject(emptyMap())
            }
            "update" -> {
                val entry = Json.parseToJsonElement(call.param("entry")).jsonObject
                val index = rules.indexOfFirst { uuidOf(it) == uuidOf(entry) }
                if (index < 0) throw DsmFail(101)
                rules[index] = entry
                JsonObject(emptyMap())
            }
            "delete" -> {
                val uuids = Json.parseToJsonElement(call.param("uuids")).jsonArray.map { it.jsonPrimitive.content }
                if (!rules.removeAll { uuidOf(it) in uuids }) throw DsmFail(101)
                JsonObject(emptyMap())
            }
            else -> throw DsmFail(103)
        }
    }
}
