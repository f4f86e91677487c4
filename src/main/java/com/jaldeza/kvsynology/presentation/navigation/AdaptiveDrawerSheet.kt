/*
 * Builds the content of the modal navigation drawer for every screen except login. It shows a
 * header row with a notifications button carrying an unread badge, the app title and a close
 * button, then a scrollable list of destinations. The experience mode picks which screen list is
 * shown, and the current route marks the selected item. The caller owns the scope, drawer state
 * and popup flag, and the helper builders here share them.
 */
package com.jaldeza.kvsynology.presentation.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AdaptiveDrawerSheet(
    isLoginScreen: Boolean,
    strings: AppStrings,
    unreadNotifCount: Int,
    scope: CoroutineScope,
    drawerState: DrawerState,
    showNotificationsPopup: MutableState<Boolean>,
    experienceMode: String,
    currentRoute: String?,
    navController: NavHostController,
) {
    // On the login screen nothing is emitted, so the drawer has no content to open there.
    if (!isLoginScreen) {
        ModalDrawerSheet {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BadgedBox(
                        badge = NotificationBadge(unreadNotifCount),
                    ) {
                        // NotificationsButton returns a composable lambda that is invoked at once,
                        // handing it the scope, drawer state and popup flag so the header button
                        // can act on them.
                        NotificationsButton(scope, drawerState, showNotificationsPopup)()
                    }
                    Spacer(Modifier.width(10.dp))
                    Text(
                        strings.appTitle,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // onClick is not a coroutine, so the block from NavigationDrawerCloseAction is
                // launched on the caller's scope.
                IconButton(
                    onClick = { scope.launch(block = NavigationDrawerCloseAction(drawerState)) },
                ) {
                    CloseIcon(strings)()
                }
            }

            HorizontalDivider()
            Spacer(Modifier.height(8.dp))

            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
            ) {
                // The match ignores case, so "Beginner" and "BEGINNER" both get the beginner list,
                // and every other value gets all screens.
                val navScreens =
                    if (experienceMode.equals("beginner", ignoreCase = true)) {
                        Screen.beginnerScreens
                    } else {
                        Screen.allScreens
                    }
                navScreens.forEach { screen ->
                    val selected = currentRoute == screen.route
                    // Selection is an exact route match, so a null currentRoute selects no item.
                    // In onClick the drawer close is launched and not awaited, so navigation
                    // starts while the drawer is still closing.
                    NavigationDrawerItem(
                        icon = { NavItemIcon(selected, screen, strings) },
                        label = ScreenTitleText(screen, strings),
                        selected = selected,
                        badge = { NavBadgeSlot(screen, unreadNotifCount) },
                        onClick = {
                            scope.launch(block = NavItemCloseDrawerAction(drawerState))
                            navController.navigate(screen.route) {
                                // The back stack is popped back to Dashboard, saving the state of
                                // the popped entries. launchSingleTop stops a second copy when the
                                // current item is tapped again, and restoreState brings back saved
                                // state when a destination is revisited.
                                popUpTo(Screen.Dashboard.route) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                    )
                }
            }
        }
    }
}
