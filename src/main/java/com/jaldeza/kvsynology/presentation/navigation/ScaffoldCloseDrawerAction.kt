package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that closes the navigation drawer through [DrawerState.close].
 */
val ScaffoldCloseDrawerAction: (DrawerState) -> suspend CoroutineScope.() -> Unit = { drawerState: DrawerState ->
    {
        // Suspends until the close animation ends, so it must run inside a coroutine.
        drawerState.close()
    }
}
