/*
 * Defines sign-in, demo mode, sign-out and the saved NAS profiles. The current session is exposed
 * as a StateFlow that callers can read at any time.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.data.local.db.NasProfileEntity
import com.jaldeza.kvsynology.domain.model.NasSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * RepositoryModule binds this to AuthRepositoryImpl. login, getProfile and logout suspend while
 * loginDemo does not, so opening a demo session needs no coroutine.
 */
interface AuthRepository {
    /** The open session, or null when signed out. */
    val session: StateFlow<NasSession?>

    /** The saved NAS profiles, most recently used first. */
    fun getProfiles(): Flow<List<NasProfileEntity>>

    suspend fun getProfile(id: String): NasProfileEntity?

    /** Signs in and saves the NAS as a profile, which it returns; throws with DSM's message on failure. */
    suspend fun login(
        host: String,
        port: Int,
        useHttps: Boolean,
        account: String,
        password: String,
        quickConnectId: String = "",
    ): NasProfileEntity

    /** Opens a demo session: no NAS, the repositories answer from their sample data. */
    fun loginDemo()

    suspend fun logout()
}
