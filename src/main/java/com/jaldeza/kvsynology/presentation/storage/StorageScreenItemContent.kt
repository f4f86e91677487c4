/*
 * Draws one lazy-list item by looking up the volume at the given index and showing it as a card.
 */
package com.jaldeza.kvsynology.presentation.storage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jaldeza.kvsynology.domain.model.StorageVolume

@Suppress("unused")
class StorageScreenItemContent(private val items: List<StorageVolume>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items.
        val volume = items[index]
        VolumeCard(volume)
    }
}
