package com.jaldeza.kvsynology.presentation.files

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Exposes [VideoPlayerDisposable]:
 * disposable holder that releases ExoPlayer and clears cached player state.
 */
class VideoPlayerDisposable(
    private val player: ExoPlayer,
    private val exoPlayerState: MutableState<ExoPlayer?>,
) : DisposableEffectResult by object : DisposableEffectResult {
    /**
     * Release comes first; then the shared state is nulled so no composable keeps using a released
     * player.
     */
    override fun dispose() {
        player.release()
        exoPlayerState.value = null
    }
}
