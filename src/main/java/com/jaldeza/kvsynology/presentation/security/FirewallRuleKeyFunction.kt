/*
 * Turns a per-item key lambda into an index lookup that returns key(items[index]).
 */
package com.jaldeza.kvsynology.presentation.security

private class FirewallRuleKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
