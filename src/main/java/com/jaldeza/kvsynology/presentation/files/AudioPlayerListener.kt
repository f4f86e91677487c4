/*
 * Copies ExoPlayer callbacks into Compose state so the audio UI recomposes: playing flag,
 * buffering flag, duration and error text. Reaching the ready state both publishes the duration
 * and clears any earlier error, so a player that recovers hides its message.
 */
package com.jaldeza.kvsynology.presentation.files

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Exposes [AudioPlayerListener]:
 * player listener for ExoPlayer events (play/pause, buffering, duration updates, errors).
 */
class AudioPlayerListener(
    private val isPlayingState: MutableState<Boolean>,
    private val player: ExoPlayer,
    private val isBufferingState: MutableState<Boolean>,
    private val durationState: MutableLongState,
    private val playbackErrorState: MutableState<String?>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
    }

    override fun onPlaybackStateChanged(state: Int) {
        isBufferingState.value = state == Player.STATE_BUFFERING
        if (state == Player.STATE_READY) {
            // Duration is a negative unknown-time sentinel until it is known; clamping keeps the
            // state at 0 or more.
            durationState.longValue = player.duration.coerceAtLeast(0L)
            playbackErrorState.value = null
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        playbackErrorState.value = error.message ?: "Lỗi phát âm thanh"
    }
}
