/*
 * Renders a small bold badge reading ALLOW or DENY, in a colour from the theme chosen by the same
 * flag.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaldeza.kvsynology.presentation.theme.SynologyEmerald
import com.jaldeza.kvsynology.presentation.theme.SynologyRose

@Composable
internal fun AllowDenyLabel(isAllow: Boolean) {
    // Text and colour both depend on isAllow, so true gives ALLOW in emerald and false gives DENY
    // in rose.
    Text(
        text = if (isAllow) "ALLOW" else "DENY",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = if (isAllow) SynologyEmerald else SynologyRose,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}
