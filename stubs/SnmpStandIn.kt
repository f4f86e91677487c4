// Stand-in for a remote SNMP device (no router or switch is reachable here): an SNMP v1/v2c responder
// built on SNMP4J, on a free 127.0.0.1 UDP port, answering GET for the MIB-2 system group with this
// machine's own values (OS, uptime, host name); a request with another community gets no answer.
package stubs

import org.snmp4j.CommandResponder
import org.snmp4j.CommandResponderEvent
import org.snmp4j.PDU
import org.snmp4j.Snmp
import org.snmp4j.mp.StatusInformation
import org.snmp4j.smi.Address
import org.snmp4j.smi.Null
import org.snmp4j.smi.OID
import org.snmp4j.smi.OctetString
import org.snmp4j.smi.TimeTicks
import org.snmp4j.smi.UdpAddress
import org.snmp4j.smi.Variable
import org.snmp4j.transport.DefaultUdpTransportMapping
import java.io.File
import java.lang.management.ManagementFactory
import java.net.InetAddress

class SnmpStandIn(private val community: String = "public") {
    /**
     * Port 0 lets the system pick a free port, unlike a real SNMP agent on UDP 161, so callers
     * must read port after start.
     */
    private val transport = DefaultUdpTransportMapping(UdpAddress("127.0.0.1/0"))
    private val snmp = Snmp(transport)

    val port: Int get() = transport.listenAddress.port

    fun start(): SnmpStandIn = apply {
        snmp.addCommandResponder(object : CommandResponder {
            override fun <A : Address> processPdu(event: CommandResponderEvent<A>) = respond(event)
        })
        snmp.listen()
    }

    fun stop() = snmp.close()

    private fun systemGroup(): Map<OID, Variable> {
        val uptimeMs = File("/proc/uptime").takeIf { it.exists() }?.readText()?.substringBefore(' ')?.toDouble()?.times(1000)?.toLong()
            ?: ManagementFactory.getRuntimeMXBean().uptime
        return mapOf(
            OID("1.3.6.1.2.1.1.1.0") to OctetString("${System.getProperty("os.name")} ${System.getProperty("os.version")} ${System.getProperty("os.arch")}"),
            OID("1.3.6.1.2.1.1.3.0") to TimeTicks(uptimeMs / 10),
            OID("1.3.6.1.2.1.1.4.0") to OctetString(System.getProperty("user.name")),
            OID("1.3.6.1.2.1.1.5.0") to OctetString(InetAddress.getLocalHost().hostName),
            OID("1.3.6.1.2.1.1.6.0") to OctetString(""),
        )
    }

    private fun <A : Address> respond(event: CommandResponderEvent<A>) {
        val request = event.pdu ?: return
        // Only GET is answered; a real SNMP agent also answers GETNEXT and GETBULK, so a walk of
        // the MIB gets no reply here.
        if (request.type != PDU.GET || !event.securityName.contentEquals(community.toByteArray())) return
        val values = systemGroup()
        val response = (request.clone() as PDU).apply { type = PDU.RESPONSE }
        response.variableBindings.forEach { it.variable = values[it.oid] ?: Null.noSuchObject }
        event.messageDispatcher.returnResponsePdu(
            event.messageProcessingModel, event.securityModel, event.securityName, event.securityLevel,
            response, event.maxSizeResponsePDU, event.stateReference, StatusInformation(),
        )
        event.isProcessed = true
    }
}
