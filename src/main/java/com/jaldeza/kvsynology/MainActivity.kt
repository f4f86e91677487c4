/*
 * Builds the whole UI as one Compose tree: the stored preferences become the theme, the language
 * strings and the AI bubble settings. The tree then hosts a modal drawer around a scaffold whose
 * content owns navigation. The drawer, the scaffold and two overlays share one NavController, one
 * DrawerState, one coroutine scope and two MutableState flags, so any of them can open or close
 * the others. A notifications ViewModel held at activity level feeds the unread badge and the
 * popup.
 */
package com.jaldeza.kvsynology

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.jaldeza.kvsynology.data.local.datastore.AppPreferencesDataStore
import com.jaldeza.kvsynology.presentation.i18n.LocalAppStrings
import com.jaldeza.kvsynology.presentation.i18n.appStringsFor
import com.jaldeza.kvsynology.presentation.navigation.AdaptiveDrawerSheet
import com.jaldeza.kvsynology.presentation.navigation.AiChatSheetContent
import com.jaldeza.kvsynology.presentation.navigation.ScaffoldCloseDrawerAction
import com.jaldeza.kvsynology.presentation.navigation.ScaffoldContent
import com.jaldeza.kvsynology.presentation.navigation.Screen
import com.jaldeza.kvsynology.presentation.notifications.NotificationsPopup
import com.jaldeza.kvsynology.presentation.notifications.NotificationsViewModel
import com.jaldeza.kvsynology.presentation.theme.KVSynologyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Set during super.onCreate, before setContent reads it; reading it any earlier throws, since
     * it is lateinit.
     */
    @Inject
    lateinit var preferencesDataStore: AppPreferencesDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val prefs = preferencesDataStore
            // Each initial value is shown until the DataStore's first emission, so the first frame
            // uses these and may change once the stored settings arrive.
            val theme by prefs.theme.collectAsState(initial = "system")
            val language by prefs.language.collectAsState(initial = "vi")
            val experienceMode by prefs.experienceMode.collectAsState(initial = "beginner")
            val showAiBubble by prefs.showAiBubble.collectAsState(initial = true)
            val aiBubbleX by prefs.aiBubbleX.collectAsState(initial = 0f)
            val aiBubbleY by prefs.aiBubbleY.collectAsState(initial = 0.72f)
            KVSynologyTheme(theme) {
                // Looked up again whenever language changes, and provided below so any screen
                // reads its strings through LocalAppStrings.
                val strings = appStringsFor(language)
                CompositionLocalProvider(LocalAppStrings provides strings) {
                    val navController = rememberNavController()
                    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
                    // A null route means the back stack has no destination yet, and it is handled
                    // the same as the Login screen.
                    val isLoginScreen = currentRoute == null || currentRoute == Screen.Login.route
                    // The drawer measures its sheet once per state; Login has no sheet, so the signed-in
                    // screens get a state of their own, or the closed sheet would lie over them.
                    val drawerState = remember(isLoginScreen) { DrawerState(DrawerValue.Closed) }
                    val scope = rememberCoroutineScope()
                    // Passed down as MutableState rather than as values, so the drawer, the
                    // scaffold and the popup can each set them.
                    val showNotificationsPopup = remember { mutableStateOf(false) }
                    val showAiChatSheet = remember { mutableStateOf(false) }
                    // Called outside any navigation destination, so the ViewModel belongs to the
                    // activity and keeps its list across screen changes.
                    val notifications = hiltViewModel<NotificationsViewModel>()
                    val unreadNotifCount by notifications.unreadCount.collectAsState()
                    val notificationList by notifications.notifications.collectAsState()
                    // The list is the signed-in NAS's: fetched again once a session opens.
                    LaunchedEffect(isLoginScreen) { if (!isLoginScreen) notifications.refresh() }

                    // Active only while the drawer is open, so Back closes it then; with the
                    // drawer closed, Back goes to navigation and the activity as usual.
                    BackHandler(enabled = drawerState.isOpen) { scope.launch(block = ScaffoldCloseDrawerAction(drawerState)) }
                    // Gestures are off on Login, so the drawer can't be swiped open there.
                    ModalNavigationDrawer(
                        drawerState = drawerState,
                        gesturesEnabled = !isLoginScreen,
                        drawerContent = {
                            AdaptiveDrawerSheet(
                                isLoginScreen, strings, unreadNotifCount, scope, drawerState,
                                showNotificationsPopup, experienceMode, currentRoute, navController,
                            )
                        },
                    ) {
                        // Bubble moves are saved in a coroutine, and the new place reaches the
                        // screen again through the aiBubbleX and aiBubbleY flows.
                        Scaffold { padding ->
                            ScaffoldContent(
                                padding, navController, isLoginScreen, unreadNotifCount, drawerState,
                                showNotificationsPopup, showAiBubble, aiBubbleX, aiBubbleY,
                                onAiBubblePositionChange = { x, y -> scope.launch { prefs.setAiBubblePosition(x, y) } },
                                showAiChatSheet, scope,
                            )
                        }
                    }
                    // Drawn after the drawer, so these overlays lie above it.
                    if (showAiChatSheet.value) AiChatSheetContent(showAiChatSheet)
                    if (showNotificationsPopup.value) {
                        NotificationsPopup(notifications = notificationList, onDismiss = { showNotificationsPopup.value = false })
                    }
                }
            }
        }
    }
}
