package com.jaldeza.kvsynology.presentation.security

// Default content type for list items: no item declares one.
object FirewallRuleDefaultContentType : (Any?) -> Any? {
    /**
     * Returning null for every item puts all items in one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
