/*
 * Renders the firewall rule at a list index as a card; toggle and delete go to the view model by
 * rule name, and edit stores the rule in the caller-owned ruleToEdit state.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.FirewallRule

internal class FirewallRuleItemContent(
    private val items: List<FirewallRule>,
    private val viewModel: SecurityViewModel,
    private val ruleToEdit: MutableState<FirewallRule?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val rule = items[index]
        // The edit lambda is remembered per rule, so recompositions reuse it until the rule
        // changes.
        FirewallRuleCard(
            rule = rule,
            onToggle = { enabled -> viewModel.toggleRule(rule.name, enabled) },
            onDelete = { viewModel.deleteRule(rule.name) },
            onEdit = remember(rule) { { ruleToEdit.value = rule } },
        )
    }
}
