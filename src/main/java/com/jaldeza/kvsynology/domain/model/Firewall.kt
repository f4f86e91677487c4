package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The firewall's status (`SYNO.Core.Security.Firewall`) with its rules. */
@Serializable
data class FirewallConfig(
    @SerialName("enable_firewall") val enabled: Boolean = false,
    val rules: List<FirewallRule> = emptyList(),
)

/** One rule: [ports] is `all` or a comma list, [protocol] `all`/`tcp`/`udp`, [sourceIp] `all` or an address, [policy] `allow`/`deny`. */
@Serializable
data class FirewallRule(
    val name: String,
    val ports: String = "all",
    val protocol: String = "all",
    @SerialName("source_ip") val sourceIp: String = "all",
    val policy: String = "allow",
    @SerialName("enable") val enabled: Boolean = true,
)
