/*
 * Acts as a no-argument callback that fills two shared form states from a chosen service. The
 * ports are always replaced with srvPorts, but the name becomes "<srvName> Rule" only while it is
 * blank, so a name the user typed is kept.
 */
package com.jaldeza.kvsynology.presentation.security

import androidx.compose.runtime.MutableState

// Provide default values for selected service
internal class FirewallRuleSuggestionAction(
    private val srvName: String,
    private val srvPorts: String,
    private val name: MutableState<String>,
    private val ports: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (name.value.isBlank()) name.value = "$srvName Rule"
        ports.value = srvPorts
    }
}
