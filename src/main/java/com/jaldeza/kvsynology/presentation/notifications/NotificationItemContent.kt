/*
 * Adapts a list of notifications into a lazy-list item renderer that draws the entry at a given
 * index as a popup notification item; the index must be within the list.
 */
package com.jaldeza.kvsynology.presentation.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.domain.model.NotificationItem

internal class NotificationItemContent(
    private val items: List<NotificationItem>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        PopupNotificationItem(items[index])
    }
}
