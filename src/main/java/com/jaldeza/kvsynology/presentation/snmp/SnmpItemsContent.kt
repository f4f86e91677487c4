/*
 * Draws one device card at a lazy-list position, looking the device up in the captured list.
 */
package com.jaldeza.kvsynology.presentation.snmp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jaldeza.kvsynology.domain.model.SnmpDevice

/**
 * Item body — render 1 SnmpDeviceCard tại [index].
 */
class SnmpItemsContent(private val items: List<SnmpDevice>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or the lookup throws.
        SnmpDeviceCard(device = items[index])
    }
}
