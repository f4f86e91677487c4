/*
 * Plays a media file from its URL with ExoPlayer. VideoPreview and AudioPreview each build a
 * player in a DisposableEffect keyed on the URL and publish it through a MutableState. They pass
 * their buffering, error and other states to listener objects, and hand the player to a disposable
 * object when the effect leaves. filePreviewEffect builds the video player as a standalone effect
 * body, and describePlaybackError turns a PlaybackException into a message for the user.
 */
package com.jaldeza.kvsynology.presentation.files

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/** Builds the video player for [url]: buffering in [isBufferingState], the audio-only hint in [audioOnlyHintState]. */
fun filePreviewEffect(
    label: String,
    context: Context,
    url: String,
    playerState: MutableState<ExoPlayer?>,
    isBufferingState: MutableState<Boolean>,
    audioOnlyHintState: MutableState<Boolean>,
    errorState: MutableState<String?>,
): (DisposableEffectScope) -> DisposableEffectResult = {
    val player = ExoPlayer.Builder(context).build()
    player.addListener(VideoPlayerListener(isBufferingState, errorState, player, audioOnlyHintState))
    player.setMediaItem(MediaItem.Builder().setMediaId(label).setUri(url).build())
    player.playWhenReady = true
    player.prepare()
    playerState.value = player
    VideoPlayerDisposable(player, playerState)
}

/** What a failed playback tells the user. */
fun describePlaybackError(error: PlaybackException): String = when (error.errorCode) {
    // The codes fall into three groups, each with one message: the connection failed or timed out,
    // the server answered without the file, or the container or codec could not be handled. Any
    // other code is shown with its errorCodeName, such as ERROR_CODE_REMOTE_ERROR.
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "Không kết nối được tới NAS để phát tệp"
    PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
    PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "NAS không trả về tệp để phát"
    PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
    PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
    PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
    PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "Định dạng tệp không được hỗ trợ"
    else -> "Lỗi phát video (${error.errorCodeName})"
}

/**
 * Shows a 16:9 video surface with a buffering spinner on top, then an audio-only hint and any
 * error below it.
 */
@Composable
internal fun VideoPreview(name: String, url: String) {
    val context = LocalContext.current
    val player = remember { mutableStateOf<ExoPlayer?>(null) }
    val isBuffering = remember { mutableStateOf(false) }
    val audioOnly = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on url only. A new url disposes the old effect and builds a new player, while a change
    // to name alone does not.
    DisposableEffect(url, effect = FilePreviewEffect(name, context, url, player, isBuffering, audioOnly, error))
    Column {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f), contentAlignment = Alignment.Center) {
            // factory creates the PlayerView once. update runs again when player.value changes, so
            // it attaches the player after the effect publishes it and sets null before that.
            AndroidView(factory = { PlayerView(it) }, update = { it.player = player.value }, modifier = Modifier.fillMaxWidth())
            if (isBuffering.value) CircularProgressIndicator()
        }
        if (audioOnly.value) Text("Tệp chỉ có âm thanh", modifier = Modifier.padding(8.dp))
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(8.dp)) }
    }
}

@Composable
internal fun AudioPreview(url: String) {
    val context = LocalContext.current
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(false) }
    val duration = remember { mutableLongStateOf(0L) }
    val error = remember { mutableStateOf<String?>(null) }
    // playWhenReady is not set here, unlike the video path, so audio waits for the first tap on
    // the button.
    DisposableEffect(url) {
        val player = ExoPlayer.Builder(context).build()
        player.addListener(AudioPlayerListener(isPlaying, player, isBuffering, duration, error))
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        playerState.value = player
        AudioPlayerDisposable(player, playerState)
    }
    Column(Modifier.padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The button does nothing until the effect has published a player. Both the icon and
            // the action follow isPlaying, which this file sets only through the listener object.
            IconButton(onClick = { playerState.value?.run { if (isPlaying.value) pause() else play() } }) {
                Icon(if (isPlaying.value) Icons.Default.Pause else Icons.Default.PlayArrow, if (isPlaying.value) "Tạm dừng" else "Phát")
            }
            // Integer division turns 125000 ms into 125 seconds, shown as 2:05. Minutes are not
            // wrapped into hours, so 3725 seconds shows as 62:05, and the display reads 0:00 until
            // a duration arrives.
            val seconds = duration.longValue / 1000
            Text("%d:%02d".format(seconds / 60, seconds % 60))
            if (isBuffering.value) CircularProgressIndicator()
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
