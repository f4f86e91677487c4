/*
 * Holds the signed-in state. login signs in through DSMClient, saves the profile, then publishes a
 * NasSession, while loginDemo publishes a demo session without touching the NAS. DemoData's demo
 * checks read this session StateFlow.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.local.db.NasProfileEntity
import com.jaldeza.kvsynology.data.local.db.dao.NasProfileDao
import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.model.NasSession
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val client: DSMClient,
    private val profileDao: NasProfileDao,
) : AuthRepository {
    private val _session = MutableStateFlow<NasSession?>(null)
    override val session: StateFlow<NasSession?> = _session.asStateFlow()

    override fun getProfiles(): Flow<List<NasProfileEntity>> = profileDao.getAll()

    override suspend fun getProfile(id: String): NasProfileEntity? = withContext(Dispatchers.IO) { profileDao.getById(id) }

    override suspend fun login(
        host: String,
        port: Int,
        useHttps: Boolean,
        account: String,
        password: String,
        quickConnectId: String,
    ): NasProfileEntity {
        // A refused login throws here, before any profile is saved or any session is published.
        client.login(host, port, useHttps, account, password)
        // Keyed by the account plus the QuickConnect ID when there is one, else host:port. For
        // example, admin with ID mynas gives admin@mynas, so signing in again replaces the same
        // row and sets its lastUsed to now.
        val profile = NasProfileEntity(
            id = "$account@${quickConnectId.ifEmpty { "$host:$port" }}",
            name = quickConnectId.ifEmpty { host },
            host = host,
            port = port,
            useHttps = useHttps,
            username = account,
            quickConnectId = quickConnectId,
        )
        withContext(Dispatchers.IO) { profileDao.upsert(profile) }
        _session.value = NasSession(host = host, account = account)
        return profile
    }

    override fun loginDemo() {
        // DSMClient holds no session in a demo, so any direct NAS call fails with 119; demo data
        // goes through demoOr instead.
        _session.value = NasSession(host = "demo", account = "demo", isDemo = true)
    }

    override suspend fun logout() {
        client.logout()
        _session.value = null
    }
}
