package com.jaldeza.kvsynology.presentation.snmp

import com.jaldeza.kvsynology.domain.model.SnmpDevice

/**
 * Key lambda cho items — capture `items` để index ra device
 * tại [index] khi lookup key.
 */
class SnmpItemsKey(
    private val key: (SnmpDevice) -> Any,
    private val items: List<SnmpDevice>,
) : (Int) -> Any {
    /**
     * index must lie within 0 until items.size; keys come from the captured list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
