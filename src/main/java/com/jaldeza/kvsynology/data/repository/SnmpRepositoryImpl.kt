/*
 * Keeps a list of SNMP devices and reads each one's system name, description and uptime on demand.
 * addDevice stores entries under a lock. getDevices takes a snapshot of them, opens one UDP SNMP
 * session, polls every device concurrently on Dispatchers.IO and closes the session when all polls
 * finish. Results come back in insertion order.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.domain.model.SnmpDevice
import com.jaldeza.kvsynology.domain.repository.SnmpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.snmp4j.CommunityTarget
import org.snmp4j.PDU
import org.snmp4j.Snmp
import org.snmp4j.mp.SnmpConstants
import org.snmp4j.smi.OID
import org.snmp4j.smi.OctetString
import org.snmp4j.smi.UdpAddress
import org.snmp4j.smi.VariableBinding
import org.snmp4j.transport.DefaultUdpTransportMapping
import java.net.InetAddress
import javax.inject.Inject
import javax.inject.Singleton

/** Devices are kept in memory, keyed by address; each fetch asks every device over SNMP v2c. */
@Singleton
class SnmpRepositoryImpl @Inject constructor() : SnmpRepository {
    /**
     * Guarded by synchronized(devices). Adding an existing address replaces its entry but keeps
     * its original position.
     */
    private val devices = LinkedHashMap<String, SnmpDevice>()

    override suspend fun getDevices(): List<SnmpDevice> = withContext(Dispatchers.IO) {
        val list = synchronized(devices) { devices.values.toList() }
        Snmp(DefaultUdpTransportMapping()).use { snmp ->
            snmp.listen()
            coroutineScope { list.map { async { poll(snmp, it) } }.awaitAll() }
        }
    }

    override suspend fun addDevice(name: String, ip: String, community: String) {
        synchronized(devices) { devices[ip] = SnmpDevice(name, ip, community) }
    }

    private fun poll(snmp: Snmp, device: SnmpDevice): SnmpDevice {
        val values = runCatching {
            val address = UdpAddress(InetAddress.getByName(device.ip.substringBefore(':')), device.ip.substringAfter(':', "161").toInt())
            val target = CommunityTarget(address, OctetString(device.community)).apply {
                version = SnmpConstants.version2c
                timeout = 1500
                retries = 1
            }
            val pdu = PDU().apply {
                type = PDU.GET
                listOf(SYS_DESCR, SYS_UP_TIME, SYS_NAME).forEach { add(VariableBinding(it)) }
            }
            // Any exception, such as a bad port or an unknown host, returns the device unchanged,
            // and so does a timed-out send with a null response. OIDs missing from the reply
            // become null fields.
            snmp.send(pdu, target).response?.variableBindings?.associate { it.oid to it.toValueString() }
        }.getOrNull() ?: return device
        return device.copy(sysName = values[SYS_NAME], sysDescr = values[SYS_DESCR], sysUpTime = values[SYS_UP_TIME])
    }

    private companion object {
        val SYS_DESCR = OID("1.3.6.1.2.1.1.1.0")
        val SYS_UP_TIME = OID("1.3.6.1.2.1.1.3.0")
        val SYS_NAME = OID("1.3.6.1.2.1.1.5.0")
    }
}
