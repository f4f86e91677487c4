/*
 * Supplies the menu glyph for the SNMP top bar's navigation button, reached through
 * SnmpScreenSlots.menuIcon.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Icon only, with no click handling; the caller owns the tap action. The "Menu" description is
 * what screen readers announce.
 */
internal object SnmpMenuIcon {
    @Composable
    operator fun invoke() {
      // Icons.Default is the filled icon set, matching the filled.Menu import.
      Icon(
        imageVector = Icons.Default.Menu,
        contentDescription = "Menu",
      )
    }
}
