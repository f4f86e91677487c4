/*
 * Fills a drawer item's badge slot with an amber count badge only for the Notifications screen and
 * only when unread count is above zero; otherwise the slot stays empty.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jaldeza.kvsynology.presentation.theme.SynologyAmber

@Composable
internal fun NavBadgeSlot(
    screen: Screen,
    unreadNotifCount: Int,
) {
    if (screen == Screen.Notifications && unreadNotifCount > 0) {
        Badge(
            containerColor = SynologyAmber,
            contentColor = Color.White,
        ) {
            UnreadCountText(unreadNotifCount)()
        }
    }
}
