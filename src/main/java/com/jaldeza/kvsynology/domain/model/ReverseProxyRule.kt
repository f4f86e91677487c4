/*
 * Describes a reverse-proxy rule. Only ReverseProxyBackend is serializable, so the rule and its
 * frontend are built by hand.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/** A reverse-proxy rule: requests to [frontend] are passed on to [backend]. Protocol 0 is HTTP, 1 HTTPS. */
data class ReverseProxyRule(
    val uuid: String,
    val description: String,
    val frontend: ReverseProxyFrontend,
    val backend: ReverseProxyBackend,
    val proxyConnectTimeout: Int = 60,
)

data class ReverseProxyFrontend(
    val protocol: Int,
    val fqdn: String,
    val port: Int,
    val enableHsts: Boolean = false,
    val enableHttp2: Boolean = false,
)

/**
 * Every field has a default, so a partial backend object still decodes.
 */
@Serializable
data class ReverseProxyBackend(
    val protocol: Int = 0,
    val fqdn: String = "",
    val port: Int = 0,
)
