/*
 * Drives FileStationViewModel over FileStationRepositoryImpl and a signed-in DsmStandIn server. It
 * covers browsing, search, file operations, the clipboard, download, editing, preview, favourites
 * and DSM errors. The view model is held at construction until its first listing arrives, so every
 * test starts at the share root with items loaded. Results are read from its state flows, while
 * one-off texts come from the messages flow through message(). JUnit's per-test instances give
 * each test a fresh server, so changes never carry over.
 */
package com.jaldeza.kvsynology.files

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.FileStationRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.files.FileStationViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileStationViewModelTest {
    private val standIn = DsmStandIn().start()
    private val repository = FileStationRepositoryImpl(signedInClient(standIn), nasAuth())
    private val vm = FileStationViewModel_Factory.newInstance(repository)
        .also { vm -> awaitUntil { vm.items.value.isNotEmpty() } }

    @After
    fun stop() = standIn.stop()

    private fun names() = vm.items.value.map { it.name }
    private fun item(name: String) = vm.items.value.first { it.name == name }

    /**
     * Requiring isLoading to be false as well as the new path ensures the items read afterwards
     * come from the finished listing of that folder.
     */
    private fun open(path: String) {
        vm.loadDirectory(path)
        awaitUntil { vm.currentPath.value == path && !vm.isLoading.value }
    }

    /**
     * Collects the next value of the messages flow in the view model's own scope and polls until
     * it is set. Each call takes one message, so tests call it once per action.
     */
    private fun message(): String {
        var shown: String? = null
        vm.viewModelScope.launch { shown = vm.messages.first() }
        awaitUntil { shown != null }
        return shown!!
    }

    @Test
    fun browsesSharesFoldersAndGoesUp() {
        assertEquals(listOf("homes", "music", "public", "video"), names())
        vm.navigateTo("/public")
        awaitUntil { vm.currentPath.value == "/public" }
        assertEquals(listOf("docs", "readme.txt"), names())
        // On a folder, navigateInto loads it. Later tests show that on a file it opens the editor
        // or a preview instead.
        vm.navigateInto(item("docs"))
        awaitUntil { names() == listOf("notes.md") }
        assertEquals("/public/docs", vm.currentPath.value)
        vm.navigateUp()
        awaitUntil { vm.currentPath.value == "/public" }
    }

    @Test
    fun searchesTheCurrentFolder() {
        open("/public")
        // "NOTES" matches notes.md, which lies in /public/docs. So the search ignores case and
        // reaches below the folder itself.
        vm.search("NOTES")
        awaitUntil { names() == listOf("notes.md") }
        // An empty query brings back the plain listing of the folder.
        vm.search("")
        awaitUntil { names() == listOf("docs", "readme.txt") }
    }

    @Test
    fun createsRenamesAndDeletes() {
        open("/public")
        vm.createFolder("photos")
        assertEquals("Đã tạo thư mục photos", message())
        assertTrue("photos" in names())
        vm.renameItem(item("readme.txt"), "hello.txt")
        assertEquals("Đã đổi tên thành hello.txt", message())
        // Folders are listed before files, so the new photos folder sits ahead of hello.txt.
        assertEquals(listOf("docs", "photos", "hello.txt"), names())
        vm.deleteItem(item("docs"))
        assertEquals("Đã xóa docs", message())
        assertEquals(listOf("photos", "hello.txt"), names())
    }

    @Test
    fun copiesOrCutsThenPastesOrCancels() {
        open("/public")
        vm.copyItem(item("readme.txt"))
        // clearClipboard drops the copied item without pasting it anywhere.
        vm.clearClipboard()
        assertNull(vm.clipboard.value)
        // Cut moves rather than copies: after the paste, readme.txt is in /music, gone from
        // /public, and the clipboard is empty.
        vm.cutItem(item("readme.txt"))
        open("/music")
        vm.pasteClipboard()
        assertEquals("Đã dán readme.txt", message())
        assertEquals(listOf("chime.wav", "readme.txt"), names())
        assertNull(vm.clipboard.value)
        open("/public")
        assertEquals(listOf("docs"), names())
    }

    @Test
    fun downloadsAFileToTheDevice() {
        open("/public")
        vm.downloadFile(ApplicationProvider.getApplicationContext<Context>(), item("readme.txt"))
        val shown = message()
        // The path of the saved file follows the message prefix, and the next line reads that file
        // back.
        assertTrue(shown, shown.startsWith("Đã tải xuống "))
        assertEquals("Xin chào từ NAS\n", File(shown.removePrefix("Đã tải xuống ")).readText())
    }

    @Test
    fun downloadsAndOpensJsonFilesAsTheyAre() {
        // Both bodies must come back unchanged through download and the editor. That includes one
        // whose top-level success field is false.
        val files = mapOf("settings.json" to """{"theme":"dark","items":[1,2]}""", "success-note.json" to """{"success":false}""")
        runBlocking { files.forEach { (name, text) -> repository.upload("/public", name, text.toByteArray()) } }
        open("/public")
        files.forEach { (name, text) ->
            vm.downloadFile(ApplicationProvider.getApplicationContext<Context>(), item(name))
            assertEquals(text, File(message().removePrefix("Đã tải xuống ")).readText())
            vm.startEditing(item(name))
            awaitUntil { vm.editingContent.value == text }
        }
    }

    @Test
    fun createsAShareLink() {
        open("/public")
        vm.createShareLink(item("readme.txt"))
        awaitUntil { vm.shareLink.value != null }
        // Share links are built on the server's base url under a /sharing/ path.
        assertTrue(vm.shareLink.value!!.url.startsWith("${standIn.url}/sharing/"))
        vm.dismissShareLink()
        assertNull(vm.shareLink.value)
    }

    @Test
    fun editsATextFileAndSavesItBack() {
        open("/public")
        // Opening a text file with navigateInto loads its content into the editor instead of
        // changing folder.
        vm.navigateInto(item("readme.txt"))
        awaitUntil { vm.editingContent.value == "Xin chào từ NAS\n" }
        vm.saveEditing("Nội dung mới")
        assertEquals("Đã lưu readme.txt", message())
        // A successful save closes the editor, so editingFile returns to null.
        assertNull(vm.editingFile.value)
        vm.startEditing(item("readme.txt"))
        awaitUntil { vm.editingContent.value == "Nội dung mới" }
    }

    @Test
    fun opensAudioForPreview() {
        open("/music")
        vm.navigateInto(item("chime.wav"))
        // preview pairs the file with a stream url on the server that calls
        // SYNO.FileStation.Download with mode=open.
        val (file, url) = vm.preview.value!!
        assertEquals("chime.wav", file.name)
        assertTrue(url, url.startsWith(standIn.url) && "SYNO.FileStation.Download" in url && "mode=open" in url)
    }

    @Test
    fun starsFilesAndMarksFavouriteFolders() {
        // At the share root, music is a folder, so it becomes a favourite folder, while files in
        // /public get stars.
        vm.toggleFavoriteFolder(item("music"))
        assertEquals("Đã thêm music vào mục yêu thích", message())
        assertTrue(item("music").favorite)
        open("/public")
        vm.toggleStar(item("readme.txt"))
        assertEquals("Đã gắn sao readme.txt", message())
        assertTrue(item("readme.txt").favorite)
        // toggleStar flips the mark, so this second call removes the star added above.
        vm.toggleStar(item("readme.txt"))
        assertEquals("Đã bỏ gắn sao readme.txt", message())
        assertFalse(item("readme.txt").favorite)
    }

    @Test
    fun showsDsmErrorCodes() {
        open("/public")
        // docs already exists in /public, so creating it again is refused with code 414, shown as
        // "Lỗi DSM (414)".
        vm.createFolder("docs")
        assertEquals("Lỗi DSM (414)", message())
        // A copy of the docs item renamed to a path with no file behind it makes the server answer
        // 408, and the editor stays closed.
        vm.startEditing(item("docs").copy(name = "gone.txt", path = "/public/gone.txt", isdir = false))
        assertEquals("Lỗi DSM (408)", message())
        assertNull(vm.editingFile.value)
    }
}
