/*
 * Hosts the app's navigation graph inside the scaffold's content area and draws the draggable AI
 * bubble above it. The caller owns every piece of shared state, including the drawer, the
 * notifications popup flag, the AI sheet flag and the bubble position, and this code only reads or
 * writes what it is handed. Every destination's drawer button launches drawerState.open() on the
 * given scope, because opening suspends while the drawer animates. Navigation starts at Login, and
 * a successful login swaps Login for Dashboard. Dashboard, Packages and Settings navigate with
 * launchSingleTop, so selecting the screen already on top does not stack a copy.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.jaldeza.kvsynology.presentation.dashboard.DashboardScreen
import com.jaldeza.kvsynology.presentation.docker.DockerScreen
import com.jaldeza.kvsynology.presentation.download.DownloadScreen
import com.jaldeza.kvsynology.presentation.files.FilesScreen
import com.jaldeza.kvsynology.presentation.login.LoginScreen
import com.jaldeza.kvsynology.presentation.mcp.McpScreen
import com.jaldeza.kvsynology.presentation.monitor.MonitorScreen
import com.jaldeza.kvsynology.presentation.notifications.NotificationsScreen
import com.jaldeza.kvsynology.presentation.packages.PackageScreen
import com.jaldeza.kvsynology.presentation.permissions.PermissionsScreen
import com.jaldeza.kvsynology.presentation.security.FirewallScreen
import com.jaldeza.kvsynology.presentation.services.ReverseProxyScreen
import com.jaldeza.kvsynology.presentation.services.ServicesScreen
import com.jaldeza.kvsynology.presentation.settings.SettingsScreen
import com.jaldeza.kvsynology.presentation.snmp.SnmpScreen
import com.jaldeza.kvsynology.presentation.storage.StorageScreen
import com.jaldeza.kvsynology.presentation.terminal.TerminalScreen
import com.jaldeza.kvsynology.presentation.traffic.TrafficScreen
import kotlinx.coroutines.launch

@Composable
internal fun ScaffoldContent(
    padding: PaddingValues,
    navController: NavHostController,
    isLoginScreen: Boolean,
    unreadNotifCount: Int,
    drawerState: androidx.compose.material3.DrawerState,
    showNotificationsPopup: androidx.compose.runtime.MutableState<Boolean>,
    showAiBubble: Boolean,
    aiBubbleX: Float,
    aiBubbleY: Float,
    onAiBubblePositionChange: (Float, Float) -> Unit,
    showAiChatSheet: androidx.compose.runtime.MutableState<Boolean>,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    // The login screen is drawn edge to edge; every other screen respects the scaffold insets.
    Box(
        modifier = if (isLoginScreen) {
            Modifier.fillMaxSize()
        } else {
            Modifier.fillMaxSize().padding(padding)
        },
    ) {
        NavHost(
            navController = navController,
            startDestination = Screen.Login.route,
        ) {
            composable(Screen.Login.route) {
                LoginScreen(
                    onLoginSuccess = {
                        navController.navigate(Screen.Dashboard.route) {
                            // Popping Login itself (inclusive) leaves Dashboard as the only entry,
                            // so Back from Dashboard does not return to the login form.
                            popUpTo(Screen.Login.route) { inclusive = true }
                        }
                    },
                )
            }

            composable(Screen.Dashboard.route) {
                DashboardScreen(
                    onOpenDrawer = { scope.launch { drawerState.open() } },
                    unreadNotifCount = unreadNotifCount,
                    onToggleNotifications = { showNotificationsPopup.value = !showNotificationsPopup.value },
                    onNavigate = { route ->
                        navController.navigate(route) {
                            launchSingleTop = true
                            // Pops back to Dashboard and saves the state of the screens it removes.
                            popUpTo(Screen.Dashboard.route) {
                                saveState = true
                            }
                            // Pairs with saveState. A route whose state was saved when it was
                            // popped above Dashboard gets that state back instead of starting
                            // fresh.
                            restoreState = true
                        }
                    },
                )
            }

            // Files and the other destinations that take only the drawer opener get no navigation
            // callback. Login, Dashboard, Packages and Settings are the only destinations handed
            // navController-backed callbacks.
            composable(Screen.Files.route) {
                FilesScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Docker.route) {
                DockerScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Download.route) {
                DownloadScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Storage.route) {
                StorageScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Packages.route) {
                PackageScreen(
                    onOpenDrawer = { scope.launch { drawerState.open() } },
                    onNavigateToDocker = {
                        navController.navigate(Screen.Docker.route) {
                            // There is no popUpTo here, so Packages stays beneath Docker and Back
                            // returns to it. launchSingleTop stops a repeated tap from stacking
                            // Docker twice.
                            launchSingleTop = true
                        }
                    },
                )
            }

            composable(Screen.Services.route) {
                ServicesScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.ReverseProxy.route) {
                ReverseProxyScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Firewall.route) {
                FirewallScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Permissions.route) {
                PermissionsScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            // Unlike the other destinations, this view model comes from the view tree's owner
            // rather than the back stack entry. It is therefore not cleared when this destination
            // leaves the stack. checkNotNull throws IllegalStateException if the view has no
            // ViewModelStoreOwner attached.
            composable(Screen.Notifications.route) {
                // The root's notifications, so the screen, the badges and the popup show one list.
                NotificationsScreen(
                    onOpenDrawer = { scope.launch { drawerState.open() } },
                    viewModel = hiltViewModel(checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())),
                )
            }

            composable(Screen.Traffic.route) {
                TrafficScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Snmp.route) {
                SnmpScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Terminal.route) {
                TerminalScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Monitor.route) {
                MonitorScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Mcp.route) {
                McpScreen(onOpenDrawer = { scope.launch { drawerState.open() } })
            }

            composable(Screen.Settings.route) {
                SettingsScreen(
                    onOpenDrawer = { scope.launch { drawerState.open() } },
                    onNavigate = { route ->
                        navController.navigate(route) {
                            // For the Login route, popUpTo(graph.id) with inclusive empties the
                            // whole stack before pushing. For example, [Dashboard, Settings]
                            // becomes [Login]. Any other route is simply pushed on top of
                            // Settings.
                            launchSingleTop = true
                            // Logging out leaves none of the signed-in screens under Login.
                            if (route == Screen.Login.route) popUpTo(navController.graph.id) { inclusive = true }
                        }
                    },
                )
            }
        }

        // The bubble is never drawn on Login or when the caller turns it off. Because it comes
        // after NavHost in the Box, it draws above the current screen.
        if (!isLoginScreen && showAiBubble) {
            DraggableAiBubble(
                visible = !showAiChatSheet.value,
                x = aiBubbleX,
                y = aiBubbleY,
                onPositionChange = onAiBubblePositionChange,
                onClick = { showAiChatSheet.value = true },
            )
        }
    }
}
