package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.SnmpDevice

interface SnmpRepository {
    /**
     * A one-shot suspend fetch; unlike system telemetry, no Flow is offered here.
     */
    suspend fun getDevices(): List<SnmpDevice>
}
