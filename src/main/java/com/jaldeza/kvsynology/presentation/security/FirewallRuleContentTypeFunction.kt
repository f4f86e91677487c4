/*
 * Adapts a per-item content-type lambda into an index-based function that looks up items[index]
 * first.
 */
package com.jaldeza.kvsynology.presentation.security

private class FirewallRuleContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
