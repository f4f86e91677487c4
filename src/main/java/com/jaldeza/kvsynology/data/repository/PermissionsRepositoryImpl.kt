/*
 * Reads shared folder names, and reads or replaces a folder's access list over SYNO.Core.ACL.
 * getPermissions turns each ACE into a FolderUserAccess. setPermissions rebuilds ACEs from
 * FolderUserAccess values and sends them as one JSON string.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.AclRights
import com.jaldeza.kvsynology.domain.model.FolderUserAccess
import com.jaldeza.kvsynology.domain.repository.PermissionsRepository
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : PermissionsRepository {
    @Serializable
    private data class Share(val name: String)

    @Serializable
    private data class ShareList(val shares: List<Share> = emptyList())

    /** One ACE of SYNO.Core.ACL. */
    @Serializable
    private data class Ace(
        @SerialName("owner_type") val ownerType: String = "user",
        @SerialName("owner_name") val ownerName: String,
        @SerialName("is_inherit") val isInherit: Boolean = false,
        val permission: AclRights = AclRights(),
    )

    /**
     * A reply without aces decodes to an empty list.
     */
    @Serializable
    private data class Acl(val aces: List<Ace> = emptyList())

    override suspend fun getSharedFolders(): List<String> = auth.demoOr(DemoData.sharedFolders) {
        /**
         * Share names become absolute paths; for example, "photo" becomes "/photo".
         */
        client.call<ShareList>("SYNO.Core.Share", 1, "list", mapOf("shareType" to "all")).shares.map { "/${it.name}" }
    }

    override suspend fun getPermissions(path: String): List<FolderUserAccess> = auth.demoOr(DemoData.permissions) {
        // Any owner_type other than "group" is treated as a user, and level is taken from the
        // rights object.
        client.call<Acl>(ACL, 1, "get", mapOf("file_path" to path)).aces.map {
            FolderUserAccess(
                targetName = it.ownerName,
                isGroup = it.ownerType == "group",
                level = it.permission.level,
                inheritance = if (it.isInherit) "inherited" else "direct",
                rights = it.permission,
            )
        }
    }

    override suspend fun setPermissions(path: String, accesses: List<FolderUserAccess>): Boolean = auth.notInDemo {
        // The inheritance field is not carried back: every ACE is built with is_inherit false, so
        // the set call lists all entries as direct.
        val aces = accesses.map { Ace(if (it.isGroup) "group" else "user", it.targetName, permission = it.rights) }
        client.request(ACL, 1, "set", mapOf("file_path" to path, "aces" to aceJson.encodeToString(aces)), post = true)
        true
    }

    private companion object {
        const val ACL = "SYNO.Core.ACL"
        /**
         * encodeDefaults makes owner_type, is_inherit and unchanged permission fields appear in
         * the JSON even at their default values.
         */
        val aceJson = Json { encodeDefaults = true }
    }
}
