/*
 * Renders FilesScreen, AudioPreview and VideoPreview with the Compose test rule, using a
 * FileStationRepositoryImpl signed in to a DsmStandIn server. The first test clicks through the
 * share list and the delete confirmation. The others play media from streamUrl and wait for text
 * the player shows. Playback only moves forward when Robolectric's main looper is advanced by
 * hand, which playUntilText does.
 */
package com.jaldeza.kvsynology.files

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jaldeza.kvsynology.data.repository.FileStationRepositoryImpl
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.files.AudioPreview
import com.jaldeza.kvsynology.presentation.files.FileStationViewModel_Factory
import com.jaldeza.kvsynology.presentation.files.FilesScreen
import com.jaldeza.kvsynology.presentation.files.VideoPreview
import com.jaldeza.kvsynology.signedInClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.DsmStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FilesScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val standIn = DsmStandIn().start()
    private val repository = FileStationRepositoryImpl(signedInClient(standIn), nasAuth())

    @After
    fun stop() = standIn.stop()

    /**
     * Gives up after ten seconds, at which point waitUntil fails the test.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsSharesOpensAFolderAndDeletesBehindTheConfirmDialog() {
        var drawerOpened = false
        val vm = FileStationViewModel_Factory.newInstance(repository)
        compose.setContent { FilesScreen(onOpenDrawer = { drawerOpened = true }, viewModel = vm) }
        waitForText("public")
        compose.onNodeWithContentDescription("Open menu").performClick()
        assertTrue(drawerOpened)
        compose.onNodeWithText("public").performClick()
        waitForText("readme.txt")
        // Index 1 picks the options button of the second row in /public, readme.txt, which comes
        // after the docs folder.
        compose.onAllNodesWithContentDescription("Tùy chọn")[1].performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Xác nhận xóa").assertIsDisplayed()
        compose.onNodeWithText("Xóa").performClick()
        // The confirmation message is awaited before checking that no node still shows readme.txt.
        waitForText("Đã xóa readme.txt")
        assertTrue(compose.onAllNodesWithText("readme.txt").fetchSemanticsNodes().isEmpty())
    }

    /** The player's threads wait on the emulated clock: advance it until [text] shows. */
    private fun playUntilText(text: String) {
        // Twenty seconds of wall-clock time bound the loop, since the emulated clock moves only
        // when idleFor is called.
        val end = System.currentTimeMillis() + 20_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "\"$text\" not shown" }
            // Each turn moves the emulated clock by 50 ms, then sleeps 10 ms of real time so the
            // player's own threads get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun playsAudioFromTheNas() {
        compose.setContent { AudioPreview(repository.streamUrl("/music/chime.wav")) }
        // Passes only once the audio player has loaded chime.wav from the server and shown the
        // time text 0:02.
        playUntilText("0:02")
    }

    @Test
    fun showsThePlaybackErrorOfAFileTheNasCannotServe() {
        // gone.mp4 is not on the server, so the player's error text must appear instead of
        // playback.
        compose.setContent { VideoPreview("gone.mp4", repository.streamUrl("/video/gone.mp4")) }
        playUntilText("Định dạng tệp không được hỗ trợ")
    }
}
