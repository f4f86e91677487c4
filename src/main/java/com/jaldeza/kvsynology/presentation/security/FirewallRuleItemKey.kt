/*
 * Maps a list index to the key computed from the firewall rule at that index.
 */
package com.jaldeza.kvsynology.presentation.security

import com.jaldeza.kvsynology.domain.model.FirewallRule

internal class FirewallRuleItemKey(val key: (FirewallRule) -> Any, val items: List<FirewallRule>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
