/*
 * Suspending contract to list packages and apply a named action to one of them by id.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.PackageItem

interface PackageRepository {
    suspend fun getPackages(): List<PackageItem>
    suspend fun togglePackage(id: String, action: String): Boolean
}
