/*
 * Builds the body of the logout button: an icon, an 8 dp gap and the bold localized logout label,
 * placed left to right by the enclosing row.
 */
package com.jaldeza.kvsynology.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jaldeza.kvsynology.presentation.i18n.AppStrings

@Composable
internal fun RowScope.LogoutButtonContent(strings: AppStrings) {
    // The icon is decorative; a null contentDescription leaves the label beside it as the
    // accessible name.
    Icon(Icons.Default.Logout, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    Text(strings.logout, fontWeight = FontWeight.Bold)
}
