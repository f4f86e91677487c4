/*
 * Types for the traffic data: the decoded session and interface rows, and the TrafficSummary that
 * TrafficRepositoryImpl assembles from them. Because direction defaults to "inbound", a session
 * row without that field still counts toward inboundConnections. A row with an empty country stays
 * out of topCountries.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One session on the NAS (`SYNO.Core.CurrentConnection`): [processName] is the service it uses, [localPort] the NAS's port. */
@Serializable
data class NetworkConnectionItem(
    val pid: Int = 0,
    val who: String = "",
    @SerialName("from") val remoteAddress: String = "",
    @SerialName("type") val processName: String = "",
    val protocol: String = "TCP",
    val direction: String = "inbound",
    @SerialName("port") val localPort: Int = 0,
    val country: String = "",
)

/**
 * One entry of topCountries: a country and the number of listed sessions from it.
 */
data class CountryTrafficSummary(val country: String, val connections: Int)

/** A network interface (`SYNO.Core.Network.Interface`); [status] is `up` when connected. */
@Serializable
data class NetworkInterfaceInfo(
    @SerialName("ifname") val name: String,
    val ip: String = "",
    @SerialName("speed") val speedMbps: Int = 0,
    val status: String = "",
)

/** Speeds in bytes per second. */
data class TrafficSummary(
    val totalConnections: Int,
    val localConnections: Int,
    val inboundConnections: Int,
    val currentInboundSpeed: Long,
    val currentOutboundSpeed: Long,
    val connections: List<NetworkConnectionItem>,
    val topCountries: List<CountryTrafficSummary>,
    val interfaces: List<NetworkInterfaceInfo>,
)
