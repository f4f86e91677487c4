/*
 * Builds the header's notifications button as a composable lambda over a caller-supplied coroutine
 * scope, drawer state and popup flag. One tap closes the drawer and raises the flag, in that
 * order, without waiting between them.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jaldeza.kvsynology.presentation.theme.synologyBlue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lambda factory for the header notifications button.
 * Renders a rounded icon-only [Surface] that closes the drawer and opens the notifications popup.
 */
internal val NotificationsButton: (CoroutineScope, DrawerState, MutableState<Boolean>) -> @Composable BoxScope.() -> Unit = { scope: CoroutineScope, drawerState: DrawerState, showNotificationsPopup: MutableState<Boolean> ->
    {
        // The size modifier comes before clickable, so the whole 36dp square responds to taps.
        Surface(
            modifier = Modifier
                .size(36.dp)
                .clickable {
                    // DrawerState.close is a suspend call, so the non-suspending click handler
                    // launches it in the caller's scope and continues immediately.
                    scope.launch { drawerState.close() }
                    // The flag is set while the drawer animation may still be running; this button
                    // only ever sets it to true.
                    showNotificationsPopup.value = true
                },
            shape = RoundedCornerShape(10.dp),
            color = synologyBlue,
        ) {
            // 6dp of padding on every side leaves a 24dp icon inside the 36dp surface.
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = "Notifications",
                tint = Color.White,
                modifier = Modifier.padding(6.dp),
            )
        }
    }
}
