/*
 * Renders the constant label of the dialog's SNMP community field, reached through SnmpScreenSlots
 * as a composable slot.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CommunityStringLabel {
    @Composable
    operator fun invoke() {
      // Fixed label text; it does not hold or show any real community value.
      Text(
        text = "Community String"
      )
    }
}
