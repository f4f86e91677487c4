/*
 * Suspending contract over firewall settings: read the whole configuration, then enable, add,
 * replace or delete single rules, each existing rule addressed by its name.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.FirewallConfig
import com.jaldeza.kvsynology.domain.model.FirewallRule

interface SecurityRepository {
    suspend fun getFirewallConfig(): FirewallConfig
    suspend fun toggleFirewallRule(name: String, enabled: Boolean): Boolean
    suspend fun addFirewallRule(rule: FirewallRule): Boolean
    suspend fun updateFirewallRule(name: String, rule: FirewallRule): Boolean
    suspend fun deleteFirewallRule(name: String): Boolean
}
