package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback launched from a navigation drawer item's onClick that closes the navigation
 * drawer through [DrawerState.close].
 */
val NavItemCloseDrawerAction: (DrawerState) -> suspend CoroutineScope.() -> Unit = { drawerState: DrawerState ->
    {
        // Suspends until the drawer finishes closing, so it must be launched rather than called
        // directly.
        drawerState.close()
    }
}
