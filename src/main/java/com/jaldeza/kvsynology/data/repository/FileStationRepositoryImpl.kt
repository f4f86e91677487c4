/*
 * Browses and changes files on the NAS through DSM's File Station APIs. Reads go through
 * auth.demoOr with a DemoData fallback, and writes go through auth.notInDemo. Search, delete and
 * copy/move each start a DSM task, poll it every POLL_MS until it reports finished, and only then
 * return. streamUrl is the one member outside both guards; it builds a direct link from the
 * current DSMClient session.
 */
package com.jaldeza.kvsynology.data.repository

import com.jaldeza.kvsynology.data.remote.dsm.DSMClient
import com.jaldeza.kvsynology.domain.repository.AuthRepository
import com.jaldeza.kvsynology.domain.model.FileItem
import com.jaldeza.kvsynology.domain.model.ShareLink
import com.jaldeza.kvsynology.domain.repository.FileStationRepository
import kotlinx.coroutines.delay
import kotlinx.serialization.Serializable
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A missing finished flag decodes as true, so a reply without it ends search's poll loop at once.
 */
@Serializable
private data class FilePage(val files: List<FileItem> = emptyList(), val shares: List<FileItem> = emptyList(), val finished: Boolean = true)

@Serializable
private data class FavoritePage(val favorites: List<FileItem> = emptyList())

/**
 * Shared by search and runTask: start replies supply the taskid, and status replies supply the
 * finished flag.
 */
@Serializable
private data class FileTask(val taskid: String = "", val finished: Boolean = false)

@Serializable
private data class SharingLinks(val links: List<ShareLink> = emptyList())

/** File Station over DSM's SYNO.FileStation.* APIs; Delete, CopyMove and Search run as DSM tasks. */
@Singleton
class FileStationRepositoryImpl @Inject constructor(private val client: DSMClient, private val auth: AuthRepository) : FileStationRepository {

    override suspend fun list(folder: String): List<FileItem> = auth.demoOr(
        DemoData.files.filter { it.path.substringBeforeLast('/').ifEmpty { "/" } == folder },
    ) {
        // Favorite paths are fetched first on every list, so each returned item can be flagged by
        // an exact path match.
        val favorites = client.call<FavoritePage>("SYNO.FileStation.Favorite", 2, "list").favorites.map { it.path }.toSet()
        // The root lists shared folders through list_share; any other folder lists its contents
        // with sizes. Shares and files are then joined in that order.
        val page = if (folder == "/") {
            client.call<FilePage>("SYNO.FileStation.List", 2, "list_share")
        } else {
            client.call<FilePage>("SYNO.FileStation.List", 2, "list", mapOf("folder_path" to folder, "additional" to SIZE))
        }
        (page.shares + page.files).map { it.copy(favorite = it.path in favorites) }
    }

    override suspend fun search(folder: String, pattern: String): List<FileItem> = auth.demoOr(
        DemoData.files.filter { it.path.startsWith(folder) && it.name.contains(pattern, ignoreCase = true) },
    ) {
        val api = "SYNO.FileStation.Search"
        val taskid = client.call<FileTask>(api, 2, "start", mapOf("folder_path" to folder, "pattern" to pattern)).taskid
        var page: FilePage
        do {
            // Each poll replaces page, so only the files of the last page fetched are returned.
            page = client.call<FilePage>(api, 2, "list", mapOf("taskid" to taskid, "additional" to SIZE))
            if (!page.finished) delay(POLL_MS)
        } while (!page.finished)
        // The search task is cleaned before its results are returned.
        client.request(api, 2, "clean", mapOf("taskid" to taskid))
        page.files
    }

    override suspend fun createFolder(folder: String, name: String): Unit = auth.notInDemo {
        client.request("SYNO.FileStation.CreateFolder", 2, "create", mapOf("folder_path" to folder, "name" to name))
    }

    override suspend fun rename(path: String, name: String): Unit = auth.notInDemo {
        client.request("SYNO.FileStation.Rename", 2, "rename", mapOf("path" to path, "name" to name))
    }

    override suspend fun delete(path: String) = auth.notInDemo { runTask("SYNO.FileStation.Delete", 2, mapOf("path" to path)) }

    override suspend fun copyMove(path: String, destFolder: String, move: Boolean) = auth.notInDemo {
        // remove_src true turns the copy into a move. overwrite is always sent as false.
        runTask(
            "SYNO.FileStation.CopyMove", 3,
            mapOf("path" to path, "dest_folder_path" to destFolder, "remove_src" to move.toString(), "overwrite" to "false"),
        )
    }

    override suspend fun download(path: String): ByteArray = auth.demoOr(DemoData.fileText) {
        client.download("SYNO.FileStation.Download", 2, "download", mapOf("path" to path, "mode" to "download"))
    }

    override suspend fun upload(folder: String, name: String, bytes: ByteArray): Unit = auth.notInDemo {
        client.upload(
            "SYNO.FileStation.Upload", 2, "upload",
            mapOf("path" to folder, "create_parents" to "true", "overwrite" to "true"), name, bytes,
        )
    }

    override suspend fun createShareLink(path: String): ShareLink = auth.notInDemo {
        // first() throws NoSuchElementException if DSM returns no links.
        client.call<SharingLinks>("SYNO.FileStation.Sharing", 3, "create", mapOf("path" to path)).links.first()
    }

    override suspend fun setFavorite(item: FileItem, favorite: Boolean): Unit = auth.notInDemo {
        if (favorite) {
            // Adding a favorite sends the item's name as well; removing one needs only the path.
            client.request("SYNO.FileStation.Favorite", 2, "add", mapOf("path" to item.path, "name" to item.name))
        } else {
            client.request("SYNO.FileStation.Favorite", 2, "delete", mapOf("path" to item.path))
        }
    }

    override fun streamUrl(path: String): String {
        // Throws IllegalStateException when client.session is null. The link carries session.sid
        // as _sid and uses mode open, where download uses mode download. addQueryParameter
        // percent-encodes path.
        val session = checkNotNull(client.session)
        return "${session.baseUrl}/webapi/entry.cgi".toHttpUrl().newBuilder()
            .addQueryParameter("api", "SYNO.FileStation.Download")
            .addQueryParameter("version", "2")
            .addQueryParameter("method", "download")
            .addQueryParameter("path", path)
            .addQueryParameter("mode", "open")
            .addQueryParameter("_sid", session.sid)
            .build().toString()
    }

    /** Starts a DSM task and waits until its status reports it finished. */
    private suspend fun runTask(api: String, version: Int, params: Map<String, String>) {
        // start goes out as a POST. status is then polled with GET every POLL_MS until finished is
        // true.
        val taskid = client.call<FileTask>(api, version, "start", params, post = true).taskid
        while (!client.call<FileTask>(api, version, "status", mapOf("taskid" to taskid)).finished) delay(POLL_MS)
    }

    private companion object {
        /**
         * SIZE is a JSON array in string form, passed as the additional parameter.
         */
        const val SIZE = "[\"size\"]"
        const val POLL_MS = 300L
    }
}
