package com.jaldeza.kvsynology.presentation.snmp

/**
 * Trả null contentType mặc định cho items.
 */
object SnmpItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
