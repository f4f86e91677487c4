/*
 * Renders one preset firewall rule from a list of name and ports pairs as a suggestion chip whose
 * click action is built from that pair and the two editable text states.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SuggestionChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.FirewallRuleChip(
    index: Int,
    items: List<Pair<String, String>>,
    nameState: MutableState<String>,
    portsState: MutableState<String>,
) {
    // The index must lie within items, or the lookup throws.
    val (name, ports) = items[index]
    SuggestionChip(
        onClick = remember(name, ports) {
            FirewallRuleSuggestionAction(name, ports, nameState, portsState)
        },
        label = { FirewallRuleLabel(name, ports) },
    )
}
