/*
 * Defines each navigation destination as a singleton holding its route string, filled and outlined
 * drawer icons, and a function that picks its title from an AppStrings. Because the title is
 * looked up at call time, the same objects serve every language. The companion's two lists fix the
 * drawer's order for advanced and beginner mode. Eighteen destinations exist; the advanced list
 * holds the seventeen other than Login, and the beginner list is a subset of it, in the same
 * relative order.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Login
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Router
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SettingsEthernet
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Terminal
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Dashboard
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Hub
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Login
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material.icons.outlined.NetworkCheck
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Router
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.SettingsEthernet
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material.icons.outlined.ViewInAr
import androidx.compose.ui.graphics.vector.ImageVector
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

/** The app's destinations: route, drawer icons and title. */
sealed class Screen(
    val route: String,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
    private val title: (AppStrings) -> String,
) {
    /**
     * Runs the stored lambda against the strings passed in, so a language switch changes the
     * result without creating new objects.
     */
    fun getTitle(strings: AppStrings): String = title(strings)

    /**
     * Login borrows the app title rather than a label of its own and is in neither drawer list.
     */
    data object Login : Screen("login", Icons.Filled.Login, Icons.Outlined.Login, { it.appTitle })
    data object Dashboard : Screen("dashboard", Icons.Filled.Dashboard, Icons.Outlined.Dashboard, { it.dashboard })
    data object Files : Screen("files", Icons.Filled.Folder, Icons.Outlined.Folder, { it.files })
    data object Docker : Screen("docker", Icons.Filled.ViewInAr, Icons.Outlined.ViewInAr, { it.docker })
    data object Download : Screen("download", Icons.Filled.Download, Icons.Outlined.Download, { it.downloadStation })
    data object Storage : Screen("storage", Icons.Filled.Storage, Icons.Outlined.Storage, { it.storage })
    data object Packages : Screen("packages", Icons.Filled.Apps, Icons.Outlined.Apps, { it.packages })
    /**
     * Its title comes from the fileAndNetworkServices string, not one named after the route.
     */
    data object Services : Screen("services", Icons.Filled.Dns, Icons.Outlined.Dns, { it.fileAndNetworkServices })
    /**
     * The route is the only one with an underscore; each route string is distinct among these
     * objects.
     */
    data object ReverseProxy : Screen("reverse_proxy", Icons.Filled.SwapHoriz, Icons.Outlined.SwapHoriz, { it.reverseProxy })
    data object Firewall : Screen("firewall", Icons.Filled.Security, Icons.Outlined.Security, { it.firewall })
    data object Permissions : Screen("permissions", Icons.Filled.Lock, Icons.Outlined.Lock, { it.permissions })
    data object Notifications : Screen("notifications", Icons.Filled.Notifications, Icons.Outlined.Notifications, { it.notifications })
    data object Traffic : Screen("traffic", Icons.Filled.NetworkCheck, Icons.Outlined.NetworkCheck, { it.traffic })
    data object Snmp : Screen("snmp", Icons.Filled.Router, Icons.Outlined.Router, { it.snmp })
    data object Terminal : Screen("terminal", Icons.Filled.Terminal, Icons.Outlined.Terminal, { it.terminal })
    /**
     * Monitor follows Dashboard in the advanced list and is left out of the beginner list.
     */
    data object Monitor : Screen("monitor", Icons.Filled.Memory, Icons.Outlined.Memory, { it.resourceMonitor })
    data object Mcp : Screen("mcp", Icons.Filled.Hub, Icons.Outlined.Hub, { it.mcp })
    data object Settings : Screen("settings", Icons.Filled.Settings, Icons.Outlined.Settings, { it.settings })

    /**
     * Both lists hold the same singleton instances declared above, so reference equality against a
     * destination works on their entries.
     */
    companion object {
        /** Every destination the drawer offers in advanced mode. */
        val allScreens: List<Screen> by lazy {
            // Built on first read rather than when the class is initialized. The order here is the
            // drawer's order.
            listOf(
                Dashboard, Monitor, Files, Docker, Download, Storage, Packages, Services, ReverseProxy,
                Firewall, Permissions, Traffic, Snmp, Terminal, Notifications, Mcp, Settings,
            )
        }

        /** The drawer's shorter list in beginner mode. */
        val beginnerScreens: List<Screen> by lazy {
            // Eight destinations, all present in allScreens and in the same relative order.
            listOf(Dashboard, Files, Docker, Download, Storage, Packages, Notifications, Settings)
        }
    }
}
