/*
 * Turns ExoPlayer events into Compose state for the video preview: a buffering flag, error text
 * from describePlaybackError, and an audio-only hint. The hint is recomputed only when tracks
 * change.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer

/**
 * Exposes [VideoPlayerListener]:
 * player listener for ExoPlayer events (buffering, errors, track selection/audio-only hint).
 */
class VideoPlayerListener(
    private val isBufferingState: MutableState<Boolean>,
    private val errorMsgState: MutableState<String?>,
    private val player: ExoPlayer,
    private val audioOnlyHintState: MutableState<Boolean>,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        isBufferingState.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) errorMsgState.value = null
    }

    override fun onTracksChanged(tracks: Tracks) {
        val hasVideoTrack = tracks.groups.any { group ->
            (0 until group.length).any { i ->
                val fmt = group.getTrackFormat(i)
                // A track counts as video only if its MIME type starts with video/ and it is
                // selected, so a video stream that is present but not selected reads as absent.
                fmt.sampleMimeType?.startsWith("video/") == true && group.isTrackSelected(i)
            }
        }
        // The hint is set only when the player is ready, so a track change before that leaves it
        // false.
        val isAudioOnly = !hasVideoTrack && player.playbackState == Player.STATE_READY
        audioOnlyHintState.value = isAudioOnly
    }

    override fun onPlayerError(error: PlaybackException) {
        errorMsgState.value = describePlaybackError(error)
    }
}
