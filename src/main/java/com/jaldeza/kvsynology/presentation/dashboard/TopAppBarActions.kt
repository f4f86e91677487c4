/*
 * Lays out four top-bar buttons: notifications with an unread badge, refresh, reboot and shutdown.
 * Refresh calls the view model's loadDashboardData directly. The two power buttons only write to
 * MutableState objects owned by the caller, which holds selectedPowerAction and showPowerDialog
 * and acts on the change.
 */
package com.jaldeza.kvsynology.presentation.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.jaldeza.kvsynology.R

/**
 * Actions displayed in the dashboard top app bar.
 */
internal class TopAppBarActions(
    private val onOpenNotifications: () -> Unit,
    private val unreadNotificationsCount: Int,
    private val viewModel: DashboardViewModel,
    private val selectedPowerAction: MutableState<String>,
    private val showPowerDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun RowScope.invoke() {
        IconButton(onClick = onOpenNotifications) {
            // A new BadgedNotificationIcon is built on each recomposition, and the trailing ()
            // calls its operator invoke.
            BadgedNotificationIcon(unreadNotificationsCount = unreadNotificationsCount)()
        }
        IconButton(
            onClick = {
                viewModel.loadDashboardData()
            },
        ) {
            Icon(Icons.Default.Refresh, contentDescription = stringResource(R.string.dashboard_refresh))
        }
        // Sets the action to "reboot" and raises showPowerDialog. This code never resets either
        // value, so clearing them is left to the state's owner.
        IconButton(
            onClick = {
                selectedPowerAction.value = "reboot"
                showPowerDialog.value = true
            },
        ) {
            Icon(
                Icons.Default.Replay,
                contentDescription = stringResource(R.string.dashboard_reboot),
            )
        }
        // This button follows the same pattern with "shutdown". It overwrites any earlier action,
        // so the last power button pressed wins.
        IconButton(
            onClick = {
                selectedPowerAction.value = "shutdown"
                showPowerDialog.value = true
            },
        ) {
            Icon(
                Icons.Default.PowerSettingsNew,
                contentDescription = stringResource(R.string.dashboard_shutdown),
            )
        }
    }
}
