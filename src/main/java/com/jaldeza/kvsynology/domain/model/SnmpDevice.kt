/*
 * Holds one SNMP target together with its system-group answers, if any.
 */
package com.jaldeza.kvsynology.domain.model

/** A monitored SNMP device and what its MIB-2 system group answered (all null when unreachable). */
data class SnmpDevice(
    val name: String,
    val ip: String,
    val community: String,
    val sysName: String? = null,
    val sysDescr: String? = null,
    val sysUpTime: String? = null,
) {
    /**
     * This rests on sysName alone, so a device that answers only sysDescr still counts as
     * unreachable.
     */
    val reachable: Boolean get() = sysName != null
}
