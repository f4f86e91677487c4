package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.SnmpDevice

interface SnmpRepository {
    /**
     * A one-shot suspend fetch; unlike system telemetry, no Flow is offered here.
     */
    suspend fun getDevices(): List<SnmpDevice>

    /** Adds a device to monitor; [ip] may carry a port (`host:port`, default 161). */
    suspend fun addDevice(name: String, ip: String, community: String)
}
