/*
 * Suspending contract to read a traffic summary and end a session, identified by a whole
 * connection item rather than an id.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.NetworkConnectionItem
import com.jaldeza.kvsynology.domain.model.TrafficSummary

interface TrafficRepository {
    suspend fun getTrafficSummary(): TrafficSummary
    suspend fun kickSession(conn: NetworkConnectionItem): Boolean
}
