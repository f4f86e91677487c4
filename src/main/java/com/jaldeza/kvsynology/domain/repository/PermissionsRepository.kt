/*
 * Defines reading and replacing per-user access on the NAS's shared folders.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.FolderUserAccess

interface PermissionsRepository {
    /** Paths of the NAS's shared folders ("/photo", ...). */
    suspend fun getSharedFolders(): List<String>
    /**
     * Takes a path in the form getSharedFolders returns it.
     */
    suspend fun getPermissions(path: String): List<FolderUserAccess>
    /** Replaces the folder's own (not inherited) entries with [accesses]. */
    suspend fun setPermissions(path: String, accesses: List<FolderUserAccess>): Boolean
}
