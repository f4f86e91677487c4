package com.jaldeza.kvsynology.presentation.monitor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.DsmProcess

/**
 * Item content of the process list: shows a ProcessCard whose inspect and kill
 * callbacks are remembered per process.
 */
internal class ProcessItemContent(
    private val items: List<DsmProcess>,
    private val inspectedProcess: MutableState<DsmProcess?>,
    private val processToKill: MutableState<DsmProcess?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be valid for items.
        val process = items[index]
        // Keyed on process, so the same lambda is kept across recompositions until the process at
        // this index changes.
        val onInspect = remember(process) { { inspectedProcess.value = process } }
        // Assigning sets which process the kill action targets.
        val onKill = remember(process) { { processToKill.value = process } }
        ProcessCard(process, onInspect, onKill)
    }
}
