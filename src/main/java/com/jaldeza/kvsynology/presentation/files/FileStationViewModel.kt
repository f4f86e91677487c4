/*
 * Drives a file browser backed by FileStationRepository. It lists folders, opens or previews
 * files, edits text files, keeps a one-item clipboard, creates share links, sets favourites and
 * downloads files into app storage. Screen state lives in StateFlows, while one-off snackbar texts
 * go through the buffered messages channel. Every repository call runs through launchAction, and
 * each change ends in reload, which relists currentPath before announcing success.
 */
package com.jaldeza.kvsynology.presentation.files

import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldeza.kvsynology.data.remote.dsm.DsmException
import com.jaldeza.kvsynology.domain.model.FileItem
import com.jaldeza.kvsynology.domain.model.ShareLink
import com.jaldeza.kvsynology.domain.repository.FileStationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

private val textExtensions = setOf("txt", "md", "log", "json", "xml", "yml", "yaml", "conf", "ini", "csv", "sh", "py", "js", "html", "css", "properties", "env")
private val audioExtensions = setOf("mp3", "m4a", "aac", "flac", "wav", "ogg", "opus")
private val videoExtensions = setOf("mp4", "mkv", "webm", "mov", "avi", "m4v", "3gp")

/**
 * The extension is the text after the last dot, lowercased. "Movie.MKV" gives video,
 * "archive.tar.gz" gives "gz", a name without a dot gives "" (which no set contains), and ".env"
 * gives "env", a text file. Directories never count as text, audio or video.
 */
private val FileItem.extension get() = name.substringAfterLast('.', "").lowercase()
internal val FileItem.isText get() = !isdir && extension in textExtensions
internal val FileItem.isVideo get() = !isdir && extension in videoExtensions
private val FileItem.isAudio get() = !isdir && extension in audioExtensions

@HiltViewModel
class FileStationViewModel @Inject constructor(
    private val repository: FileStationRepository,
) : ViewModel() {
    private val _currentPath = MutableStateFlow("/")
    val currentPath: StateFlow<String> = _currentPath.asStateFlow()

    private val _items = MutableStateFlow<List<FileItem>>(emptyList())
    val items: StateFlow<List<FileItem>> = _items.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _clipboard = MutableStateFlow<FileClipboard?>(null)
    val clipboard: StateFlow<FileClipboard?> = _clipboard.asStateFlow()

    private val _shareLink = MutableStateFlow<ShareLink?>(null)
    val shareLink: StateFlow<ShareLink?> = _shareLink.asStateFlow()

    private val _editingFile = MutableStateFlow<FileItem?>(null)
    val editingFile: StateFlow<FileItem?> = _editingFile.asStateFlow()

    private val _editingContent = MutableStateFlow<String?>(null)
    val editingContent: StateFlow<String?> = _editingContent.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSaving: StateFlow<Boolean> = _isSaving.asStateFlow()

    /** The audio or video file being previewed and the address it streams from. */
    private val _preview = MutableStateFlow<Pair<FileItem, String>?>(null)
    val preview: StateFlow<Pair<FileItem, String>?> = _preview.asStateFlow()

    /**
     * Buffered, so messages sent before the screen collects are kept. receiveAsFlow hands each
     * message to one collector once. trySend in navigateInto drops the text when the buffer is
     * full instead of suspending.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages: Flow<String> = _messages.receiveAsFlow()

    init {
        loadDirectory("/")
    }

    /**
     * The path is set only after the listing arrives, so a failed load leaves both the old path
     * and the old items in place.
     */
    fun loadDirectory(path: String) = launchAction {
        _items.value = repository.list(path)
        _currentPath.value = path
    }

    /**
     * Trims the last segment: "/a/b" goes to "/a", while "/a" or "/" give an empty string that
     * becomes "/".
     */
    fun navigateUp() = loadDirectory(currentPath.value.substringBeforeLast('/').ifEmpty { "/" })

    fun navigateTo(path: String) {
        val item = items.value.find { it.path == path }
        if (item != null) navigateInto(item) else loadDirectory(path)
    }

    /** Opens a folder, previews audio and video, edits text; other files can only be downloaded. */
    fun navigateInto(file: FileItem) {
        when {
            file.isdir -> loadDirectory(file.path)
            // streamUrl is called directly, outside launchAction. It neither sets isLoading nor
            // has its failures turned into messages.
            file.isAudio || file.isVideo -> _preview.value = file to repository.streamUrl(file.path)
            file.isText -> startEditing(file)
            else -> _messages.trySend("Không xem trước được ${file.name}, hãy tải xuống")
        }
    }

    fun closePreview() {
        _preview.value = null
    }

    /**
     * Results replace items but currentPath stays, so navigateUp and reloads still work from the
     * searched folder. A blank query relists that folder.
     */
    fun search(query: String) = launchAction {
        _items.value = if (query.isBlank()) repository.list(currentPath.value) else repository.search(currentPath.value, query.trim())
    }

    fun createFolder(name: String) = launchAction {
        repository.createFolder(currentPath.value, name)
        reload("Đã tạo thư mục $name")
    }

    fun renameItem(item: FileItem, newName: String) = launchAction {
        repository.rename(item.path, newName)
        reload("Đã đổi tên thành $newName")
    }

    fun deleteItem(item: FileItem) = launchAction {
        repository.delete(item.path)
        reload("Đã xóa ${item.name}")
    }

    fun copyItem(item: FileItem) {
        _clipboard.value = FileClipboard(isCut = false, item = item)
    }

    fun cutItem(item: FileItem) {
        _clipboard.value = FileClipboard(isCut = true, item = item)
    }

    fun clearClipboard() {
        _clipboard.value = null
    }

    /**
     * isCut chooses move over copy. The clipboard is cleared only after copyMove succeeds, so a
     * failed paste keeps it for another try.
     */
    fun pasteClipboard() {
        val clip = clipboard.value ?: return
        launchAction {
            repository.copyMove(clip.item.path, currentPath.value, move = clip.isCut)
            _clipboard.value = null
            reload("Đã dán ${clip.item.name}")
        }
    }

    fun downloadFile(context: Context, path: String) = downloadFile(context, FileItem(path.substringAfterLast('/'), path))

    /** Saves the file in the app's Download folder. */
    fun downloadFile(context: Context, file: FileItem) = launchAction {
        val bytes = repository.download(file.path)
        val target = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir, file.name)
        withContext(Dispatchers.IO) { target.writeBytes(bytes) }
        _messages.send("Đã tải xuống ${target.path}")
    }

    fun createShareLink(file: FileItem) = launchAction {
        _shareLink.value = repository.createShareLink(file.path)
    }

    fun dismissShareLink() {
        _shareLink.value = null
    }

    fun toggleStar(item: FileItem) = launchAction {
        // item is the snapshot from before the change, so item.favorite being true means the item
        // was just unstarred. reload then brings the new value.
        repository.setFavorite(item, !item.favorite)
        reload(if (item.favorite) "Đã bỏ gắn sao ${item.name}" else "Đã gắn sao ${item.name}")
    }

    fun toggleFavoriteFolder(item: FileItem) = launchAction {
        repository.setFavorite(item, !item.favorite)
        reload(if (item.favorite) "Đã bỏ ${item.name} khỏi mục yêu thích" else "Đã thêm ${item.name} vào mục yêu thích")
    }

    fun startEditing(file: FileItem) {
        // Content is cleared first, so the editor does not show the previous file's text. On
        // failure the file is cleared too, and the exception is rethrown so launchAction posts its
        // message. decodeToString reads the bytes as UTF-8 and replaces malformed sequences.
        _editingContent.value = null
        _editingFile.value = file
        launchAction {
            try {
                _editingContent.value = repository.download(file.path).decodeToString()
            } catch (e: DsmException) {
                _editingFile.value = null
                throw e
            }
        }
    }

    fun saveEditing(content: String) {
        val file = editingFile.value ?: return
        // isSaving is raised before the coroutine starts, so it is already true when saveEditing
        // returns, and the finally block resets it in every case. A failed upload leaves
        // editingFile set, so the editor stays open.
        _isSaving.value = true
        launchAction {
            try {
                // Uploads into the file's parent folder under the same name, with the text encoded
                // as UTF-8.
                repository.upload(file.path.substringBeforeLast('/'), file.name, content.toByteArray())
                _editingFile.value = null
                reload("Đã lưu ${file.name}")
            } finally {
                _isSaving.value = false
            }
        }
    }

    fun closeEditor() {
        _editingFile.value = null
    }

    private suspend fun reload(message: String) {
        _items.value = repository.list(currentPath.value)
        _messages.send(message)
    }

    /** Runs a NAS call; its failure goes to the snackbar with DSM's message. */
    private fun launchAction(block: suspend () -> Unit) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                block()
            } catch (e: DsmException) {
                _messages.send(e.message ?: "")
            } finally {
                _isLoading.value = false
            }
        }
    }
}
