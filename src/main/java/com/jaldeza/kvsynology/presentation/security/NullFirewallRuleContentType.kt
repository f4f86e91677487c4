/*
 * Acts as a shared function object that returns null as the content type of any item.
 */
package com.jaldeza.kvsynology.presentation.security

internal object NullFirewallRuleContentType : (Any?) -> Nothing? { override fun invoke(item: Any?): Nothing? = null }
