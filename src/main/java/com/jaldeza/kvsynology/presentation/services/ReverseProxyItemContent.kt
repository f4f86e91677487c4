/*
 * Renders one lazy-list row as a reverse proxy rule card, wiring in edit and delete actions built
 * from ruleToEdit and viewModel.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule

class ReverseProxyItemContent(
	private val items: List<Any?>,
	private val ruleToEdit: MutableState<ReverseProxyRule?>,
	private val viewModel: ServicesViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		// Throws ClassCastException if the item at this index is not a ReverseProxyRule.
		val rule = items[index] as ReverseProxyRule
		// Keyed on rule, so the edit action is rebuilt only when the row's rule changes.
		val onEdit = remember(rule) { ReverseProxyRuleEdit(rule, ruleToEdit) }
		ReverseProxyCard(
			rule = rule,
			onEdit = onEdit,
			onDelete = ReverseProxyDeleteAction(viewModel, rule),
		)
	}
}
