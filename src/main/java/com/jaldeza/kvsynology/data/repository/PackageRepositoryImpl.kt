/*
 * Lists installed DSM packages and starts or stops them. getPackages decodes the list reply into
 * private wire classes and maps each entry to a PackageItem, flagging the ones tied to container
 * management. togglePackage sends the action as the Control API method inside auth.notInDemo and
 * returns true once the request returns.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.PackageItem
import com.jaldeza.kvsynology.domain.repository.PackageRepository
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every field has a default, so packages whose additional data lacks a key still decode. The
 * dependent_packages values are kept raw, and only their keys are read.
 */
@Serializable
private class PackageAdditional(
    val description: String = "",
    val status: String = "",
    @SerialName("dependent_packages") val dependentPackages: Map<String, JsonElement> = emptyMap(),
)

@Serializable
private class PackageEntry(val id: String, val name: String = "", val version: String = "", val additional: PackageAdditional = PackageAdditional())

@Serializable
private class PackageList(val packages: List<PackageEntry> = emptyList())

/** Installed packages over SYNO.Core.Package (list) and SYNO.Core.Package.Control (start, stop). */
@Singleton
class PackageRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : PackageRepository {
    override suspend fun getPackages(): List<PackageItem> = auth.demoOr(DemoData.packages) {
        // additional asks for exactly the three fields PackageAdditional decodes.
        // isContainerRelated is true if the package id is in CONTAINER_PACKAGES or any dependency
        // key is; for example, id "App" with dependent_packages {"Docker": ...} gives true.
        client.call<PackageList>(
            "SYNO.Core.Package", 1, "list",
            mapOf("additional" to "[\"description\",\"status\",\"dependent_packages\"]"),
        ).packages.map { p ->
            PackageItem(
                id = p.id,
                name = p.name,
                version = p.version,
                status = p.additional.status,
                description = p.additional.description,
                isContainerRelated = p.id in CONTAINER_PACKAGES || p.additional.dependentPackages.keys.any { it in CONTAINER_PACKAGES },
            )
        }
    }

    override suspend fun togglePackage(id: String, action: String): Boolean = auth.notInDemo {
        client.request("SYNO.Core.Package.Control", 1, action, mapOf("id" to id), post = true).let { true }
    }

    private companion object {
        /** Container Manager's package id, and Docker's from before DSM 7.2. */
        val CONTAINER_PACKAGES = setOf("ContainerManager", "Docker")
    }
}
