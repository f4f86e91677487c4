package com.jaldeza.kvsynology.presentation.services

/**
 * Gives every rule the same null content type, whatever the rule is.
 */
internal object NullRuleContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
