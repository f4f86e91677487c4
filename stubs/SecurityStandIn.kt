// Stand-in for a DSM NAS's firewall and network APIs: SYNO.Core.Security.Firewall (status),
// SYNO.Core.Security.Firewall.Rules (rules), SYNO.Core.CurrentConnection (sessions, kick),
// SYNO.Core.System.Utilization (network rates) and SYNO.Core.Network.Interface (interfaces), all
// from in-memory state seeded here; actions change it and the lists show the change.
package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

private fun rule(name: String, ports: String, protocol: String, source: String, policy: String) = buildJsonObject {
    put("name", name); put("ports", ports); put("protocol", protocol); put("source_ip", source); put("policy", policy); put("enable", true)
}

private fun session(pid: Int, who: String, from: String, type: String, direction: String, port: Int, country: String, rx: Long, tx: Long) =
    buildJsonObject {
        put("pid", pid); put("who", who); put("from", from); put("type", type); put("protocol", "TCP")
        put("direction", direction); put("port", port); put("country", country); put("rx", rx); put("tx", tx)
    }

fun DsmStandIn.installSecurity() {
    val firewallEnabled = true
    val rules = mutableListOf(
        rule("Web Rule", "80, 443", "tcp", "all", "allow"),
        rule("SSH LAN", "22", "tcp", "192.168.1.0/24", "allow"),
        rule("Chặn Telnet", "23", "tcp", "all", "deny"),
    )
    val sessions = mutableListOf(
        session(2101, "admin", "192.168.1.25", "SMB", "inbound", 445, "Việt Nam", 1_200_000, 80_000),
        session(2102, "admin", "192.168.1.31", "SSH", "inbound", 22, "Việt Nam", 4_000, 2_000),
        session(2103, "guest", "203.113.45.7", "HTTP/HTTPS", "inbound", 5001, "Singapore", 150_000, 600_000),
        session(2104, "backup", "52.95.110.3", "Hyper Backup", "outbound", 443, "Hoa Kỳ", 20_000, 2_500_000),
    )
    val interfaces = listOf(
        buildJsonObject { put("ifname", "eth0"); put("ip", "192.168.1.10"); put("speed", 1000); put("status", "up") },
        buildJsonObject { put("ifname", "eth1"); put("ip", ""); put("speed", 0); put("status", "down") },
    )
    val done = JsonObject(emptyMap())
    fun named(call: DsmCall) = rules.indexOfFirst { it["name"]?.jsonPrimitive?.content == call.param("name") }.takeIf { it >= 0 } ?: throw DsmFail(101)
    fun newRule(call: DsmCall) = Json.parseToJsonElement(call.param("rule")).jsonObject

    handle("SYNO.Core.Security.Firewall") { call ->
        if (call.method != "get") throw DsmFail(103)
        // The firewall is always reported as on with the default profile, and get is the only
        // method, while DSM lets the firewall be turned off.
        buildJsonObject { put("enable_firewall", firewallEnabled); put("profile_name", "default") }
    }
    handle("SYNO.Core.Security.Firewall.Rules") { call ->
        when (call.method) {
            "list" -> buildJsonObject { put("rules", JsonArray(rules.toList())) }
            "create" -> newRule(call).let { r ->
                if (rules.any { it["name"] == r["name"] }) throw DsmFail(101)
                rules += r
                done
            }
            "update" -> { rules[named(call)] = newRule(call); done }
            "enable", "disable" -> named(call).let { i ->
                rules[i] = JsonObject(rules[i] + ("enable" to JsonPrimitive(call.method == "enable")))
                done
            }
            "delete" -> { rules.removeAt(named(call)); done }
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.Core.CurrentConnection") { call ->
        when (call.method) {
            "list" -> buildJsonObject { put("items", JsonArray(sessions.toList())); put("total", sessions.size) }
            "kick_connection" -> {
                if (!sessions.removeIf { it["pid"]?.jsonPrimitive?.content == call.param("pid") }) throw DsmFail(101)
                done
            }
            else -> throw DsmFail(103)
        }
    }
    handle("SYNO.Core.System.Utilization") { _ ->
        val total = buildJsonObject {
            put("device", "total")
            put("rx", sessions.sumOf { it["rx"]!!.jsonPrimitive.long })
            put("tx", sessions.sumOf { it["tx"]!!.jsonPrimitive.long })
        }
        buildJsonObject { put("network", buildJsonArray { add(total) }) }
    }
    handle("SYNO.Core.Network.Interface") { call ->
        if (call.method != "list") throw DsmFail(103)
        JsonArray(interfaces)
    }
}
