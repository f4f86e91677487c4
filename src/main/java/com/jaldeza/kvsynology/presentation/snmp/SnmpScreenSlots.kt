/*
 * Each property wraps a call to one small text or icon object, giving SnmpScreen ready-made values
 * for the top bar icon, dialog buttons, title, field labels and placeholders.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the SNMP screen.
object SnmpScreenSlots {
    /**
     * These are vars, so reassigning one changes what every caller renders.
     */
    internal var menuIcon: @Composable () -> Unit = { SnmpMenuIcon.invoke() }

    /**
     * Needs a RowScope receiver, which is forwarded as this.
     */
    internal var saveDeviceButtonText: @Composable RowScope.() -> Unit = { SaveDeviceButtonText.invoke(this) }

    /**
     * Same receiver forwarding as the save label, for the dismiss button.
     */
    internal var cancelButtonText: @Composable RowScope.() -> Unit = { CancelButtonText.invoke(this) }

    internal var addDeviceDialogTitle: @Composable () -> Unit = { AddDeviceDialogTitle.invoke() }

    internal var deviceNameLabel: @Composable () -> Unit = { DeviceNameLabel.invoke() }

    internal var deviceNamePlaceholder: @Composable () -> Unit = { DeviceNamePlaceholder.invoke() }

    internal var deviceIpLabel: @Composable () -> Unit = { DeviceIpLabel.invoke() }

    internal var deviceIpPlaceholder: @Composable () -> Unit = { DeviceIpPlaceholder.invoke() }

    /**
     * Used as the community field's label; that field takes no placeholder slot.
     */
    internal var communityStringLabel: @Composable () -> Unit = { CommunityStringLabel.invoke() }
}
