package com.jaldeza.kvsynology.presentation.snmp

import com.jaldeza.kvsynology.domain.model.SnmpDevice

/**
 * ContentType lambda — capture `items` để index ra device tại [index]
 * rồi trả contentType của device đó.
 */
class SnmpItemsContentType(
    private val contentType: (SnmpDevice) -> Any?,
    private val items: List<SnmpDevice>,
) : (Int) -> Any? {
    /**
     * index must lie within 0 until items.size, or the lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
