/*
 * Defines the on/off switches and ports of services, and the reverse-proxy rules.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.ReverseProxyRule
import com.jaldeza.kvsynology.domain.model.ServiceItem

interface ServicesRepository {
    suspend fun getServices(): List<ServiceItem>
    suspend fun toggleService(id: String, enabled: Boolean): Boolean
    /** False when the service's port cannot be changed. */
    suspend fun setServicePort(id: String, port: Int): Boolean
    suspend fun getReverseProxyRules(): List<ReverseProxyRule>
    /**
     * Adding, updating and deleting rules each report their outcome as a Boolean.
     */
    suspend fun addReverseProxyRule(rule: ReverseProxyRule): Boolean
    /**
     * update takes the whole rule, while delete takes only its uuid.
     */
    suspend fun updateReverseProxyRule(rule: ReverseProxyRule): Boolean
    suspend fun deleteReverseProxyRule(uuid: String): Boolean
}
