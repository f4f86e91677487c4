/*
 * Renders the logout entry at the end of the settings list as a full-width 48 dp rose button
 * between two spacers, and it only requests confirmation rather than logging out.
 */
package com.jaldeza.kvsynology.presentation.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.presentation.i18n.AppStrings
import com.jaldeza.kvsynology.presentation.theme.synologyRose

@Composable
internal fun LazyItemScope.LogoutItem(showLogoutDialog: MutableState<Boolean>, strings: AppStrings) {
    Spacer(modifier = Modifier.height(8.dp))
    Button(
        onClick = { showLogoutDialog.value = true },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = synologyRose
        )
    ) {
        LogoutButtonContent(strings)
    }
    // The larger 24 dp bottom gap keeps the button clear of the end of the list.
    Spacer(modifier = Modifier.height(24.dp))
}
