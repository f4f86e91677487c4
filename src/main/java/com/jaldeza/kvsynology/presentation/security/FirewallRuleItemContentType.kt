/*
 * Maps a list index to the content type computed from the firewall rule at that index.
 */
package com.jaldeza.kvsynology.presentation.security

import com.jaldeza.kvsynology.domain.model.FirewallRule

internal class FirewallRuleItemContentType(val contentType: (FirewallRule) -> Any?, val items: List<FirewallRule>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
