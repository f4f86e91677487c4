/*
 * Builds one TrafficSummary from three DSM reads made one after another: the connection list,
 * network utilization, and then the interface list. It also ends a session by its pid and user.
 * AuthRepository's demoOr and notInDemo wrap the live calls. Counting, local-versus-remote sorting
 * and the country ranking all happen here, on the client, from the connection list.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.CountryTrafficSummary
import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.domain.model.NetworkInterfaceInfo
import com.jaldeza.kvsynology.domain.model.TrafficSummary
import com.jaldeza.kvsynology.domain.repository.TrafficRepository
import kotlinx.serialization.Serializable
import java.net.InetAddress
import javax.inject.Inject
import javax.inject.Singleton

@Serializable
private data class Connections(val items: List<NetworkConnectionItem> = emptyList())

@Serializable
private data class NetworkRate(val device: String = "", val rx: Long = 0, val tx: Long = 0)

@Serializable
private data class Utilization(val network: List<NetworkRate> = emptyList())

private const val CONNECTIONS = "SYNO.Core.CurrentConnection"

@Singleton
class TrafficRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : TrafficRepository {
    override suspend fun getTrafficSummary(): TrafficSummary = auth.demoOr(DemoData.traffic) {
        val connections = client.call<Connections>(CONNECTIONS, 1, "list").items
        // Only the entry whose device is exactly "total" is used. Without one, both speeds fall
        // back to NetworkRate's zeros.
        val total = client.call<Utilization>("SYNO.Core.System.Utilization", 1, "get").network
            .firstOrNull { it.device == "total" } ?: NetworkRate()
        TrafficSummary(
            totalConnections = connections.size,
            localConnections = connections.count { isLocal(it.remoteAddress) },
            inboundConnections = connections.count { it.direction == "inbound" },
            currentInboundSpeed = total.rx,
            currentOutboundSpeed = total.tx,
            connections = connections,
            topCountries = connections.filter { it.country.isNotEmpty() }.groupingBy { it.country }.eachCount()
                .map { CountryTrafficSummary(it.key, it.value) }.sortedByDescending { it.connections },
            interfaces = client.call<List<NetworkInterfaceInfo>>("SYNO.Core.Network.Interface", 1, "list"),
        )
    }

    override suspend fun kickSession(conn: NetworkConnectionItem): Boolean = auth.notInDemo {
        client.request(CONNECTIONS, 1, "kick_connection", mapOf("pid" to conn.pid.toString(), "who" to conn.who), post = true)
        true
    }

    /**
     * An address counts as local when Java calls it site-local (10/8, 172.16/12 or 192.168/16 for
     * IPv4) or loopback. Any exception from parsing or lookup makes it count as remote instead of
     * failing the whole summary. A host name, unlike a literal IP, can cost a DNS lookup.
     */
    private fun isLocal(address: String) =
        runCatching { InetAddress.getByName(address).run { isSiteLocalAddress || isLoopbackAddress } }.getOrDefault(false)
}
