/*
 * Suspending contract that returns the list of storage volumes.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.StorageVolume

interface StorageRepository {
    suspend fun getVolumes(): List<StorageVolume>
}
