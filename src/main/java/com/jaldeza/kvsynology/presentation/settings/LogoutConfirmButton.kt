/*
 * Confirms logout from the dialog by asking the view model to log out and handing it a callback
 * that hides the dialog and then runs the caller's onLogout.
 */
package com.jaldeza.kvsynology.presentation.settings

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
internal fun LogoutConfirmButton(
    viewModel: SettingsViewModel,
    onLogout: () -> Unit,
    showLogoutDialog: MutableState<Boolean>,
    strings: AppStrings
) {
    Button(
        onClick = { viewModel.logout { showLogoutDialog.value = false; onLogout() } },
        colors = ButtonDefaults.buttonColors(
            containerColor = synologyRose
        )
    ) { 
        LogoutConfirmButtonText(strings)
    }
}
