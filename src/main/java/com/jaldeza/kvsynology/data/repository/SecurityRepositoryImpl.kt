/*
 * Reads DSM's firewall configuration and edits its rules. getFirewallConfig makes two calls, first
 * the settings and then the rules list, and merges them with copy. Every rule change goes through
 * the private rules helper, which wraps one POST to the Rules API in auth.notInDemo and returns
 * true once the request returns.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.FirewallConfig
import com.jaldeza.kvsynology.domain.model.FirewallRule
import com.jaldeza.kvsynology.domain.repository.SecurityRepository
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

@Serializable
private data class FirewallRules(val rules: List<FirewallRule> = emptyList())

private const val RULES = "SYNO.Core.Security.Firewall.Rules"

/** Rules go out whole, defaults included. */
private val ruleJson = Json { encodeDefaults = true }

@Singleton
class SecurityRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : SecurityRepository {
    override suspend fun getFirewallConfig(): FirewallConfig = auth.demoOr(DemoData.firewall) {
        // The rules field of the first reply is overwritten by the rules from the separate list
        // call.
        client.call<FirewallConfig>("SYNO.Core.Security.Firewall", 1, "get")
            .copy(rules = client.call<FirewallRules>(RULES, 1, "list").rules)
    }

    /**
     * enabled picks the method name itself: true sends enable, and false sends disable.
     */
    override suspend fun toggleFirewallRule(name: String, enabled: Boolean): Boolean =
        rules(if (enabled) "enable" else "disable", "name" to name)

    override suspend fun addFirewallRule(rule: FirewallRule): Boolean =
        rules("create", "rule" to ruleJson.encodeToString(rule))

    /**
     * name identifies the rule to change, and the new content goes as a JSON string in rule.
     */
    override suspend fun updateFirewallRule(name: String, rule: FirewallRule): Boolean =
        rules("update", "name" to name, "rule" to ruleJson.encodeToString(rule))

    override suspend fun deleteFirewallRule(name: String): Boolean = rules("delete", "name" to name)

    private suspend fun rules(method: String, vararg params: Pair<String, String>): Boolean = auth.notInDemo {
        client.request(RULES, 1, method, mapOf(*params), post = true)
        true
    }
}
