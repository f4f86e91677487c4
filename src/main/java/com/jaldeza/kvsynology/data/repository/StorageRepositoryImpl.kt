/*
 * Fetches storage volumes from DSM's load_info call, passing DemoData.volumes alongside it to
 * auth.demoOr.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.StorageVolume
import com.jaldeza.kvsynology.domain.repository.StorageRepository
import kotlinx.serialization.Serializable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StorageRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : StorageRepository {
    /**
     * Only the volumes key is decoded, and a reply without it yields an empty list.
     */
    @Serializable
    private data class StorageInfo(val volumes: List<StorageVolume> = emptyList())

    override suspend fun getVolumes(): List<StorageVolume> = auth.demoOr(DemoData.volumes) {
        client.call<StorageInfo>("SYNO.Storage.CGI.Storage", 1, "load_info").volumes
    }
}
