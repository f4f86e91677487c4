/*
 * Turns choosing one rule for editing into a no-argument function that stores that rule in the
 * shared editing state.
 */
package com.jaldeza.kvsynology.presentation.services

import androidx.compose.runtime.MutableState
import com.jaldeza.kvsynology.domain.model.ReverseProxyRule

internal class ReverseProxyRuleEdit(
    private val rule: ReverseProxyRule,
    private val ruleToEdit: MutableState<ReverseProxyRule?>,
) : () -> Unit {
    override fun invoke() {
        ruleToEdit.value = rule
    }
}
