package com.jaldeza.kvsynology.presentation.files

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Disposable effect callback for the file preview; forwards to [filePreviewEffect].
 */
class FilePreviewEffect(
    private val label: String,
    private val context: Context,
    private val url: String,
    private val playerState: MutableState<ExoPlayer?>,
    private val isBufferingState: MutableState<Boolean>,
    private val audioOnlyHintState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : (DisposableEffectScope) -> DisposableEffectResult by filePreviewEffect(
    label, context, url,
    playerState, isBufferingState, audioOnlyHintState, errorState,
)
