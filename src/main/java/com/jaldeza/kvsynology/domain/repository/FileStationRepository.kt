/*
 * Defines File Station browsing, editing, transfer, sharing and streaming.
 */
package com.jaldeza.kvsynology.domain.repository

import com.jaldeza.kvsynology.domain.model.FileItem
import com.jaldeza.kvsynology.domain.model.ShareLink

interface FileStationRepository {
    /** The shared folders at "/", otherwise the content of [folder]. */
    suspend fun list(folder: String): List<FileItem>

    suspend fun search(folder: String, pattern: String): List<FileItem>

    /**
     * createFolder, rename, delete and copyMove return nothing, not a success flag.
     */
    suspend fun createFolder(folder: String, name: String)

    suspend fun rename(path: String, name: String)

    suspend fun delete(path: String)

    /** Copies [path] into [destFolder], or moves it when [move]. */
    suspend fun copyMove(path: String, destFolder: String, move: Boolean)

    /**
     * Whole files travel as a single ByteArray in both directions, so each download or upload is
     * held in memory at once.
     */
    suspend fun download(path: String): ByteArray

    /** Writes [bytes] as [folder]/[name], replacing a file of that name. */
    suspend fun upload(folder: String, name: String, bytes: ByteArray)

    suspend fun createShareLink(path: String): ShareLink

    suspend fun setFavorite(item: FileItem, favorite: Boolean)

    /** An address the media player can stream [path] from. */
    fun streamUrl(path: String): String
}
