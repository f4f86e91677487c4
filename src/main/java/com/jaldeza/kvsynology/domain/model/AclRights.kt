/*
 * Carries one ACL entry's rights and converts them to and from the three access levels.
 */
package com.jaldeza.kvsynology.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The rights of one ACL entry, named as DSM's ACE `permission` object names them. */
@Serializable
data class AclRights(
    @SerialName("read_data") val read: Boolean = true,
    @SerialName("write_data") val write: Boolean = false,
    val execute: Boolean = true,
    val delete: Boolean = false,
    @SerialName("change_perm") val changePermissions: Boolean = false,
    @SerialName("take_ownership") val takeOwnership: Boolean = false,
) {
    /** The access level these rights amount to: "full", "rw" or "ro". */
    val level: String get() = if (changePermissions) "full" else if (write) "rw" else "ro"

    companion object {
        /**
         * Turns a level back into rights that level reads as the same string. For example, "rw"
         * sets write and delete but not changePermissions, so level gives "rw" again. Any unknown
         * string falls to the defaults, which are read and execute only.
         */
        fun forLevel(level: String): AclRights = when (level) {
            "full" -> AclRights(write = true, delete = true, changePermissions = true, takeOwnership = true)
            "rw" -> AclRights(write = true, delete = true)
            else -> AclRights()
        }
    }
}
