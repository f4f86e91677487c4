package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback used in the drawer header that closes the navigation drawer through
 * [DrawerState.close].
 */
val NavigationDrawerCloseAction: (DrawerState) -> suspend CoroutineScope.() -> Unit = { drawerState: DrawerState ->
    {
        // Suspends for the whole close animation, and cancelling the launching scope stops it.
        drawerState.close()
    }
}
