package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.Serializable

/**
 * One ACL entry for a folder: the user or group it applies to, its access level,
 * how it is inherited and its individual rights.
 */
@Serializable
data class FolderUserAccess(
    val targetName: String,
    val isGroup: Boolean,
    val level: String,
    val inheritance: String = "direct",
    val rights: AclRights = AclRights()
)
