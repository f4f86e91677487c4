/*
 * Turns deleting one rule into a no-argument function that passes that rule's uuid to the view
 * model.
 */
package com.jaldeza.kvsynology.presentation.services

import com.jaldeza.kvsynology.domain.model.ReverseProxyRule

internal class ReverseProxyDeleteAction(
    private val viewModel: ServicesViewModel,
    private val rule: ReverseProxyRule,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteReverseProxyRule(rule.uuid)
    }
}
