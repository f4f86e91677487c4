/*
 * Exercises SecurityViewModel over a SecurityRepositoryImpl signed into a fresh DsmStandIn for
 * each test. The view model loads on its own at construction; tests read its state only through
 * rules(), which yields an empty list until the state is UiState.Success, and awaitRules polls
 * until the list is non-empty and the test's condition holds. Mutations are verified by waiting
 * for the reloaded state, starting from the three rules Web Rule, SSH LAN and Chặn Telnet.
 */
package com.jaldeza.kvsynology.security

import androidx.compose.runtime.mutableStateOf
import com.jaldeza.kvsynology.awaitUntil
import com.jaldeza.kvsynology.data.repository.SecurityRepositoryImpl
import com.jaldeza.kvsynology.domain.model.FirewallRule
import com.jaldeza.kvsynology.nasAuth
import com.jaldeza.kvsynology.presentation.common.UiState
import com.jaldeza.kvsynology.presentation.security.FirewallRuleSuggestionAction
import com.jaldeza.kvsynology.presentation.security.SecurityViewModel_Factory
import com.jaldeza.kvsynology.signedInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DsmStandIn

@RunWith(RobolectricTestRunner::class)
class SecurityViewModelTest {
    private val standIn = DsmStandIn().start()
    private val viewModel = SecurityViewModel_Factory.newInstance(SecurityRepositoryImpl(signedInClient(standIn), nasAuth()))

    @After
    fun stop() = standIn.stop()

    /**
     * The as? cast makes loading and error states give an empty list instead of throwing.
     */
    private fun rules() = (viewModel.state.value as? UiState.Success)?.data?.rules.orEmpty()

    /**
     * Requiring a non-empty list first stops conditions such as none { … } from passing on the
     * empty list seen before the first load.
     */
    private fun awaitRules(condition: (List<FirewallRule>) -> Boolean) = awaitUntil { rules().isNotEmpty() && condition(rules()) }

    @Test
    fun showsStatusAndRules() {
        awaitRules { true }
        assertTrue((viewModel.state.value as UiState.Success).data.enabled)
        assertEquals(listOf("Web Rule", "SSH LAN", "Chặn Telnet"), rules().map { it.name })
        // Positional fields are name, ports, protocol, source, policy and enabled, in that order.
        assertEquals(FirewallRule("SSH LAN", "22", "tcp", "192.168.1.0/24", "allow", true), rules()[1])
    }

    @Test
    fun refreshShowsRulesAddedElsewhere() {
        awaitRules { true }
        // The rule is added through a second repository with its own client, so the view model
        // only sees it after loadData().
        runBlocking { SecurityRepositoryImpl(signedInClient(standIn), nasAuth()).addFirewallRule(FirewallRule("Plex", "32400")) }
        viewModel.loadData()
        awaitRules { list -> list.any { it.name == "Plex" } }
    }

    @Test
    fun turnsRuleOff() {
        // Called without waiting for the first load; the check passes once the toggle and the
        // following reload leave Web Rule disabled.
        viewModel.toggleRule("Web Rule", false)
        awaitRules { list -> !list.first { it.name == "Web Rule" }.enabled }
    }

    @Test
    fun deletesRule() {
        viewModel.deleteRule("Chặn Telnet")
        awaitRules { list -> list.map { it.name } == listOf("Web Rule", "SSH LAN") }
    }

    @Test
    fun addsRuleFilledFromKnownService() {
        val name = mutableStateOf("")
        val ports = mutableStateOf("all")
        // Invoking the suggestion action fills the two states: per the assertion below, name
        // becomes "SSH Rule" and ports goes from "all" to "22".
        FirewallRuleSuggestionAction("SSH", "22", name, ports)()
        // saveRule returns true when it accepts the rule and starts the save; the list then gains
        // the rule with these fields.
        assertTrue(viewModel.saveRule(FirewallRule(name.value, ports.value, "tcp", "10.0.0.5", "deny")))
        awaitRules { list -> FirewallRule("SSH Rule", "22", "tcp", "10.0.0.5", "deny") in list }
    }

    @Test
    fun editsRule() {
        awaitRules { true }
        // oldName names the rule being replaced, so the edited rule takes its place at index 0 and
        // no "Web Rule" remains.
        viewModel.saveRule(rules()[0].copy(name = "HTTPS", ports = "443"), oldName = "Web Rule")
        awaitRules { list -> list[0].name == "HTTPS" && list[0].ports == "443" && list.none { it.name == "Web Rule" } }
    }

    @Test
    fun ruleWithoutNameIsRefused() {
        awaitRules { true }
        // A name of only whitespace is refused with false; the reload shows the list still has its
        // three rules.
        assertFalse(viewModel.saveRule(FirewallRule(" ", "80")))
        viewModel.loadData()
        awaitRules { it.size == 3 }
    }

    @Test
    fun dsmErrorIsShown() {
        awaitRules { true }
        // This add request is refused by the DsmStandIn; the view model turns the failure into
        // UiState.Error whose message carries code 101.
        viewModel.saveRule(FirewallRule("Web Rule", "8080"))
        awaitUntil { viewModel.state.value is UiState.Error }
        assertEquals("Tham số không hợp lệ (101)", (viewModel.state.value as UiState.Error).message)
    }
}
